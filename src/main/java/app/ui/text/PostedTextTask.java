package app.ui.text;

import app.genre.GenreFragment;

import android.os.Handler;

/**
 * Types the search-bar text of the genre screen into its text view, one more character on each
 * run, and posts itself again until the whole text shows.
 */
public final class PostedTextTask implements Runnable {
    public final GenreFragment fragment;
    public final String text;
    public final Handler handler;
    public int shown;

    public PostedTextTask(GenreFragment fragment, String text, Handler handler) {
        this.fragment = fragment;
        this.text = text;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (shown < text.length()) {
            shown++;
            fragment.binding.textView.setText(text.substring(0, shown));
            handler.postDelayed(this, 80L);
        }
    }
}

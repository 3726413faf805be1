package app.ui.playvideos;

import app.genre.GenreSelectListener;

import android.view.View;

/**
 * Click on a genre row header: reports the row's genre id to the listener. kind 1 is the only
 * kind the app creates.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final GenreSelectListener listener;
    public final int id;
    public final int kind;

    public IndexedClickListener(GenreSelectListener listener, int id, int kind) {
        this.listener = listener;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.onGenreSelected(id);
    }
}

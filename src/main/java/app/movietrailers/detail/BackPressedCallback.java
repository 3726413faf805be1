package app.movietrailers.detail;

import androidx.activity.OnBackPressedCallback;

import com.belnebex.movietrailers.screen.playvideos.PlayVideosActivity;

/**
 * Back handling of the trailer screens. kind 0 means target is a MovieDetailFragment; any other
 * kind means a PlayVideosActivity. In fullscreen, back leaves fullscreen; otherwise it closes the
 * screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressedCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            MovieDetailFragment fragment = (MovieDetailFragment) target;
            if (fragment.isFullscreen) {
                new FullscreenListener(fragment, 0).onExitFullscreen();
                return;
            }
            fragment.hostActivity.finish();
            return;
        }
        PlayVideosActivity activity = (PlayVideosActivity) target;
        if (activity.isFullScreen()) {
            // The player leaves fullscreen itself, so it and the screen stay in step.
            if (activity.youTubePlayer != null) {
                activity.youTubePlayer.toggleFullscreen();
            } else {
                activity.onExitFullscreen();
            }
            return;
        }
        activity.finish();
    }
}

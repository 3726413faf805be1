/*
 * Moves the YouTube player's fullscreen view into the detail fragment's trailerContainer and back,
 * updating isFullscreen and the requested screen orientation. The player library calls
 * onEnterFullscreen with that view and onExitFullscreen when fullscreen ends. Only mode 0 acts;
 * other modes ignore both calls.
 */
package app.movietrailers.detail;

import android.content.pm.ActivityInfo;
import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * In mode 0, target is a MovieDetailFragment whose fullscreen UI this drives.
 */
public final class FullscreenListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener {
    public final int mode;
    /**
     * Cast to MovieDetailFragment on every mode 0 call, so in that mode it must be one.
     */
    public final Object target;

    public FullscreenListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onEnterFullscreen(View view, Function0<Unit> fullscreenState) {
        switch (this.mode) {
            case 0:
                MovieDetailFragment movieDetailFragment = (MovieDetailFragment) this.target;
                movieDetailFragment.isFullscreen = true;
                // Hiding the inline player and showing the container makes the fullscreen view
                // take the inline player's place on screen.
                movieDetailFragment.binding.trailerPlayer.setVisibility(View.GONE);
                movieDetailFragment.binding.trailerContainer.setVisibility(View.VISIBLE);
                view.setContentDescription("full screen youtube");
                // The added view stays in the container until onExitFullscreen clears it.
                movieDetailFragment.binding.trailerContainer.addView(view);
                // Orientation is changed only when it is not already landscape, so a repeated call leaves
                // it alone.
                if (movieDetailFragment.hostActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    movieDetailFragment.hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onExitFullscreen() {
        switch (this.mode) {
            case 0:
                MovieDetailFragment movieDetailFragment = (MovieDetailFragment) this.target;
                movieDetailFragment.isFullscreen = false;
                movieDetailFragment.binding.trailerPlayer.setVisibility(View.VISIBLE);
                movieDetailFragment.binding.trailerContainer.setVisibility(View.GONE);
                // Removing every child drops the fullscreen view added on enter, and any other
                // child of the container goes with it.
                movieDetailFragment.binding.trailerContainer.removeAllViews();
                // The request passes through unspecified before settling on sensor. Both calls are
                // skipped when sensor is already requested.
                if (movieDetailFragment.hostActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                    movieDetailFragment.hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    movieDetailFragment.hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    return;
                }
                return;
        }
    }
}

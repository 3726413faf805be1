package app.movietrailers.detail;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

import playerlisteners.FullscreenListenerBase;
import callbacks.FullscreenState;
import app.ui.binding.MovieDetailBaseBinding;

/**
 * In mode 0, target is a MovieDetailFragment whose fullscreen UI this drives. Any other mode
 * treats target as a YouTubePlayerView and fans the event out to its registered listeners.
 */
public final class FullscreenListener implements FullscreenListenerBase {
    public final int mode;
    public final Object target;

    public FullscreenListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onEnterFullscreen(View view, FullscreenState fullscreenState) {
        switch (this.mode) {
            case 0:
                MovieDetailFragment movieDetailFragment = (MovieDetailFragment) this.target;
                // The player is hidden and the fullscreen view is moved into trailerContainer.
                // onExitFullscreen undoes both steps and empties the container, so the view is
                // never added twice.
                movieDetailFragment.isFullscreen = true;
                ((MovieDetailBaseBinding) movieDetailFragment.binding).trailerPlayer.setVisibility(8);
                ((MovieDetailBaseBinding) movieDetailFragment.binding).trailerContainer.setVisibility(0);
                view.setContentDescription("full screen youtube");
                ((MovieDetailBaseBinding) movieDetailFragment.binding).trailerContainer.addView(view);
                // Orientation is changed only when it is not already 0, so a repeated call leaves
                // it alone.
                if (movieDetailFragment.activity.getRequestedOrientation() != 0) {
                    movieDetailFragment.activity.setRequestedOrientation(6);
                    return;
                }
                return;
            default:
                // forwards the event to every listener registered on the player view
                ArrayList listeners = ((YouTubePlayerView) this.target).fullscreenListeners;
                // With no listener registered, the request fails with an exception instead of
                // being silently dropped.
                if (listeners.isEmpty()) {
                    throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
                }
                for (FullscreenListenerBase listener : (ArrayList<FullscreenListenerBase>) listeners) {
                    listener.onEnterFullscreen(view, fullscreenState);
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
                ((MovieDetailBaseBinding) movieDetailFragment.binding).trailerPlayer.setVisibility(0);
                ((MovieDetailBaseBinding) movieDetailFragment.binding).trailerContainer.setVisibility(8);
                ((MovieDetailBaseBinding) movieDetailFragment.binding).trailerContainer.removeAllViews();
                // The request passes through -1 before settling on 4. Both calls are skipped when
                // 4 is already requested.
                if (movieDetailFragment.activity.getRequestedOrientation() != 4) {
                    movieDetailFragment.activity.setRequestedOrientation(-1);
                    movieDetailFragment.activity.setRequestedOrientation(4);
                    return;
                }
                return;
            default:
                ArrayList listeners = ((YouTubePlayerView) this.target).fullscreenListeners;
                if (listeners.isEmpty()) {
                    throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
                }
                for (FullscreenListenerBase listener : (ArrayList<FullscreenListenerBase>) listeners) {
                    listener.onExitFullscreen();
                }
                return;
        }
    }
}

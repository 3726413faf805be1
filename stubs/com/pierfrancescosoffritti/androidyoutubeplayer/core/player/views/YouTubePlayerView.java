// Stand-in for android-youtube-player's core.player.views.YouTubePlayerView (androidyoutubeplayer is not served):
// a plain FrameLayout with no WebView and no network. With automatic initialization on (the default) the view starts
// itself on the next main-looper turn; initialize(...) needs it set off first, as in the real view. Start-up posts
// onReady(player) on the main looper (not after the lifecycle it observes is destroyed); the player accepts cue and
// play, and toggleFullscreen calls the fullscreen listeners with a blank full-screen view.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<FullscreenListener> fullscreenListeners = new LinkedHashSet<>();
    private final Player player = new Player();
    private YouTubePlayerListener listener;
    private boolean enableAutomaticInitialization = true;
    private boolean initialized;
    private boolean fullscreen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        main.post(() -> {
            if (enableAutomaticInitialization) initialized = true;
        });
    }

    public boolean getEnableAutomaticInitialization() {
        return enableAutomaticInitialization;
    }

    public void setEnableAutomaticInitialization(boolean enable) {
        this.enableAutomaticInitialization = enable;
    }

    public void initialize(YouTubePlayerListener listener, IFramePlayerOptions playerOptions) {
        if (enableAutomaticInitialization) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false");
        }
        if (initialized) throw new IllegalStateException("This YouTubePlayerView has already been initialized.");
        initialized = true;
        this.listener = listener;
        main.post(() -> {
            if (this.listener != null) this.listener.onReady(player);
        });
    }

    public boolean addFullscreenListener(FullscreenListener listener) {
        return fullscreenListeners.add(listener);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only destruction is handled here, and it just drops the listener; the library's view
        // also reacts to resume and stop, and releases its WebView on destroy.
        if (event == Lifecycle.Event.ON_DESTROY) listener = null;
    }

    private void exitFullscreen() {
        if (!fullscreen) return;
        fullscreen = false;
        for (FullscreenListener l : new ArrayList<>(fullscreenListeners)) l.onExitFullscreen();
    }

    private final class Player implements YouTubePlayer {
        /**
         * The id and start time are dropped, and play does nothing, while the library's player
         * passes both calls to its web IFrame.
         */
        @Override
        public void cueVideo(String videoId, float startSeconds) {
        }

        @Override
        public void play() {
        }

        @Override
        public void toggleFullscreen() {
            if (fullscreen) {
                exitFullscreen();
                return;
            }
            if (fullscreenListeners.isEmpty()) {
                throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
            }
            fullscreen = true;
            View fullscreenView = new FrameLayout(getContext());
            for (FullscreenListener l : new ArrayList<>(fullscreenListeners)) {
                l.onEnterFullscreen(fullscreenView, () -> {
                    exitFullscreen();
                    return Unit.INSTANCE;
                });
            }
        }
    }
}

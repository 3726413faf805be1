// Stand-in for android-youtube-player's core.player.views.YouTubePlayerView (androidyoutubeplayer is not served):
// a plain FrameLayout with no WebView and no network. With automatic initialization on (the default) the view starts
// itself on the next main-looper turn; initialize(...) needs it set off first, as in the real view. Start-up posts
// onReady(player) on the main looper; the player reports cue/load/play/pause through the listeners (onVideoId,
// onStateChange) and toggleFullscreen calls the fullscreen listeners with a blank full-screen view.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();
    private final Set<FullscreenListener> fullscreenListeners = new LinkedHashSet<>();
    private final List<YouTubePlayerCallback> waiting = new ArrayList<>();
    private final Player player = new Player();
    private boolean enableAutomaticInitialization = true;
    private boolean initialized;
    private boolean ready;
    private boolean fullscreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        main.post(() -> {
            if (enableAutomaticInitialization && !initialized) start(new AbstractYouTubePlayerListener() {
            });
        });
    }

    public boolean getEnableAutomaticInitialization() {
        return enableAutomaticInitialization;
    }

    public void setEnableAutomaticInitialization(boolean enable) {
        this.enableAutomaticInitialization = enable;
    }

    public void initialize(YouTubePlayerListener listener) {
        initialize(listener, true, new IFramePlayerOptions.Builder().build());
    }

    public void initialize(YouTubePlayerListener listener, IFramePlayerOptions playerOptions) {
        initialize(listener, true, playerOptions);
    }

    public void initialize(YouTubePlayerListener listener, boolean handleNetworkEvents, IFramePlayerOptions playerOptions) {
        if (enableAutomaticInitialization) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false");
        }
        start(listener);
    }

    private void start(YouTubePlayerListener listener) {
        if (initialized) throw new IllegalStateException("This YouTubePlayerView has already been initialized.");
        initialized = true;
        listeners.add(listener);
        main.post(() -> {
            ready = true;
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) l.onReady(player);
            for (YouTubePlayerCallback callback : new ArrayList<>(waiting)) callback.onYouTubePlayer(player);
            waiting.clear();
        });
    }

    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        if (ready) callback.onYouTubePlayer(player);
        else waiting.add(callback);
    }

    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    public boolean removeYouTubePlayerListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    public boolean addFullscreenListener(FullscreenListener listener) {
        return fullscreenListeners.add(listener);
    }

    public boolean removeFullscreenListener(FullscreenListener listener) {
        return fullscreenListeners.remove(listener);
    }

    public void release() {
        listeners.clear();
        waiting.clear();
        ready = false;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) player.pause();
        if (event == Lifecycle.Event.ON_DESTROY) release();
    }

    private void report(PlayerConstants.PlayerState state, String videoId) {
        main.post(() -> {
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                if (videoId != null) l.onVideoId(player, videoId);
                l.onStateChange(player, state);
            }
        });
    }

    private void exitFullscreen() {
        if (!fullscreen) return;
        fullscreen = false;
        for (FullscreenListener l : new ArrayList<>(fullscreenListeners)) l.onExitFullscreen();
    }

    private final class Player implements YouTubePlayer {
        private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            state = PlayerConstants.PlayerState.PLAYING;
            report(state, videoId);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            state = PlayerConstants.PlayerState.VIDEO_CUED;
            report(state, videoId);
        }

        @Override
        public void play() {
            state = PlayerConstants.PlayerState.PLAYING;
            report(state, null);
        }

        @Override
        public void pause() {
            if (state != PlayerConstants.PlayerState.PLAYING) return;
            state = PlayerConstants.PlayerState.PAUSED;
            report(state, null);
        }

        @Override
        public void mute() {
        }

        @Override
        public void unMute() {
        }

        @Override
        public void setVolume(int volumePercent) {
        }

        @Override
        public void seekTo(float time) {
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

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }

        @Override
        public boolean removeListener(YouTubePlayerListener listener) {
            return listeners.remove(listener);
        }
    }
}

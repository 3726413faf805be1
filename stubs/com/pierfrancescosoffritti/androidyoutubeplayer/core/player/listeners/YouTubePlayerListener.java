// Stand-in for android-youtube-player's core.player.listeners.YouTubePlayerListener.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerListener {
    /**
     * The library's listener also declares state, error and playback callbacks; this one declares
     * only onReady.
     */
    void onReady(YouTubePlayer youTubePlayer);
}

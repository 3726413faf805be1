// Stand-in for android-youtube-player's core.player.YouTubePlayer (androidyoutubeplayer is not served); see views.YouTubePlayerView.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void mute();

    void unMute();

    void setVolume(int volumePercent);

    void seekTo(float time);

    void toggleFullscreen();

    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);
}

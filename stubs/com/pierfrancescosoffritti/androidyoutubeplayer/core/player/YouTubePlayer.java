// Stand-in for android-youtube-player's core.player.YouTubePlayer (androidyoutubeplayer is not served); see views.YouTubePlayerView.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void cueVideo(String videoId, float startSeconds);

    void play();

    void toggleFullscreen();
}

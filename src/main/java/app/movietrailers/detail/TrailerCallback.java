package app.movietrailers.detail;

import com.belnebex.movietrailers.data.models.TrailerVideoMovie;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Player listener of the detail screen: once the player is ready, the chosen trailer is cued, so
 * it starts when the user taps play.
 */
public final class TrailerCallback extends AbstractYouTubePlayerListener {
    public final MovieDetailFragment fragment;
    public final TrailerVideoMovie video;

    public TrailerCallback(MovieDetailFragment fragment, TrailerVideoMovie video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        youTubePlayer.cueVideo(video.getKey(), 0f);
    }
}

package listeners

import android.view.View
import app.ui.playvideos.VideoViewHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * When a row's player is ready it is kept on the holder, cued to the row's video, and its play
 * button is shown.
 */
class PlayerReadyListener(val holder: VideoViewHolder, val button: View) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        holder.youTubePlayer = youTubePlayer
        holder.currentVideoId?.let { youTubePlayer.cueVideo(it, 0.0F) }
        button.visibility = View.VISIBLE
    }
}

package app.ui.playvideos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Row of the trailer list. youTubePlayer is set once the row's player is ready; until then the
 * bound video id waits in currentVideoId.
 */
class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField var currentVideoId: String? = null
    @JvmField var youTubePlayer: YouTubePlayer? = null
}

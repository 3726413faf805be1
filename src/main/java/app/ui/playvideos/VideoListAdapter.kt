/*
 * Binds a list of YouTube video ids to rows that each hold a YouTubePlayerView. Each row's player
 * is created once in onCreateViewHolder, tied to the host lifecycle and initialized manually.
 * onBindViewHolder then only swaps the video id, cueing it on the row's player if that player
 * already exists.
 */
package app.ui.playvideos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.MultiClickListener
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.screen.playvideos.PlayVideosActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import listeners.PlayerReadyListener

/** Serves the list of YouTube videos. */
class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The video ids, lifecycle and the two activities.
   */
  val viewType: Int
  val onPlayingVideo: PlayVideosActivity
  val videoIds: ArrayList<String>
  val lifecycle: Lifecycle
  val fullscreenListener: PlayVideosActivity

  constructor(
    videoIds: ArrayList<String>,
    lifecycle: Lifecycle,
    fullscreenListener: PlayVideosActivity,
    onPlayingVideo: PlayVideosActivity,
  ) : super() {
    // viewType is always 1, so every when below falls straight to its else branch.
    this.viewType = 1
    this.videoIds = videoIds
    this.lifecycle = lifecycle
    this.fullscreenListener = fullscreenListener
    this.onPlayingVideo = onPlayingVideo
  }

  override fun getItemCount(): Int {
    when (this.viewType) {
      else -> return this.videoIds.size
    }
  }

  /**
   * Defers to the base adapter, which returns RecyclerView.NO_ID.
   */
  override fun getItemId(position: Int): Long {
    when (this.viewType) {
      else -> return super.getItemId(position)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (this.viewType) {
      else -> {
        val videoHolder = holder as VideoViewHolder
        val videoId = this.videoIds[position]
        // The id is recorded even when the player is not ready yet, so a recycled row carries the
        // id of its current position.
        videoHolder.currentVideoId = videoId
        // Cueing loads the video at second 0 without starting playback, and a null player skips
        // this step.
        videoHolder.youTubePlayer?.cueVideo(videoId, 0.0F)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
    when (this.viewType) {
      else -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        val videoHolder = VideoViewHolder(view)
        val playerView = view.findViewById<YouTubePlayerView>(R.id.video_player_view)
        // Registering the player view as a lifecycle observer lets it follow the host's lifecycle
        // events.
        lifecycle.addObserver(playerView)
        val playerOptions = IFramePlayerOptions.Builder()
          .controls(1)
          .fullscreen(1)
          .build()
        val playButton = view.findViewById<View>(R.id.video_play_button)
        playButton.setOnClickListener(MultiClickListener(6, videoHolder, onPlayingVideo))
        // Automatic initialization must be off before initialize is called by hand with the custom
        // options and ready listener.
        playerView.enableAutomaticInitialization = false
        playerView.addFullscreenListener(fullscreenListener)
        playerView.initialize(PlayerReadyListener(videoHolder, playButton), playerOptions)
        return videoHolder
      }
    }
  }
}

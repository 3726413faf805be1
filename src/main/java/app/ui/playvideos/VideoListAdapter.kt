package app.ui.playvideos

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.MultiClickListener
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
  val listener: KeyEvent.Callback
  val usedForBrowserModes: Any
  val drawables: Any
  val iconResIds: Any

  constructor(
    videoIds: ArrayList<String>,
    lifecycle: Lifecycle,
    fullscreenListener: PlayVideosActivity,
    onPlayingVideo: PlayVideosActivity,
  ) : super() {
    this.viewType = 1
    this.usedForBrowserModes = videoIds
    this.drawables = lifecycle
    this.iconResIds = fullscreenListener
    this.listener = onPlayingVideo
  }

  override fun getItemCount(): Int {
    when (this.viewType) {
      else -> return (this.usedForBrowserModes as ArrayList<*>).size
    }
  }

  override fun getItemId(position: Int): Long {
    when (this.viewType) {
      else -> return super.getItemId(position)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (this.viewType) {
      else -> {
        val videoHolder = holder as VideoViewHolder
        val videoId = (this.usedForBrowserModes as ArrayList<*>)[position] as String
        // The id is stored on the holder because youTubePlayer may still be null here. cueVideo
        // starts from 0 seconds.
        videoHolder.currentVideoId = videoId
        videoHolder.youTubePlayer?.cueVideo(videoId, 0.0F)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
    when (this.viewType) {
      else -> {
        val view = LayoutInflater.from(parent.context).inflate(2131558516, parent, false)
        val lifecycle = this.drawables as Lifecycle
        val fullscreenListener = this.iconResIds as PlayVideosActivity
        val onPlayingVideo = this.listener as PlayVideosActivity
        val videoHolder = VideoViewHolder(view)
        val playerView = view.findViewById<YouTubePlayerView>(2131362708)
        // The player view observes the lifecycle so it follows the screen's lifecycle events.
        lifecycle.addObserver(playerView)
        val playerOptions = IFramePlayerOptions.Builder()
          .controls(1)
          .fullscreen(1)
          .build()
        val fullscreenButton = view.findViewById<View>(2131362352)
        fullscreenButton.setOnClickListener(MultiClickListener(6, videoHolder, onPlayingVideo))
        // Automatic initialization must be off for the explicit initialize call below, which
        // passes custom options.
        playerView.enableAutomaticInitialization = false
        playerView.addFullscreenListener(fullscreenListener)
        playerView.initialize(PlayerReadyListener(videoHolder, fullscreenButton), playerOptions)
        return videoHolder
      }
    }
  }
}

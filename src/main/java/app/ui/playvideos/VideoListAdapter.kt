package app.ui.playvideos

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import clicks.ActionClickListener
import com.belnebex.movietrailers.screen.playvideos.PlayVideosActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import holders.VideoViewHolder
import listeners.PlayerReadyListener

/** Serves either the player settings rows (view type 0) or the list of YouTube videos. */
class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Field types depend on the constructor. For view type 0 they hold the controls view, titles,
   * subtitles and icons; otherwise the video ids, lifecycle and the two activities.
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

  /**
   * browserModes must be at least as long as linksSubTitle, because binding indexes both by
   * position.
   */
  constructor(linksTitle: PlayerControlsView, linksSubTitle: Array<String>, browserModes: Array<Drawable?>) : super() {
    this.viewType = 0
    this.listener = linksTitle
    this.usedForBrowserModes = linksSubTitle
    // Subtitles start all null, so every subtitle view is hidden until an entry is filled in.
    this.drawables = arrayOfNulls<String>(linksSubTitle.size)
    this.iconResIds = browserModes
  }

  override fun getItemCount(): Int {
    when (this.viewType) {
      0 -> return (this.usedForBrowserModes as Array<String>).size
      else -> return (this.usedForBrowserModes as ArrayList<*>).size
    }
  }

  override fun getItemId(position: Int): Long {
    when (this.viewType) {
      // Settings rows use their position as a stable id.
      0 -> return position.toLong()
      else -> return super.getItemId(position)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (this.viewType) {
      0 -> {
        val settingHolder = holder as SettingItemHolder
        val itemView = settingHolder.itemView
        if (this.isOptionSupported(position)) {
          // Unsupported rows are collapsed to 0x0 rather than removed, so positions keep matching
          // the arrays. -1 and -2 are match-parent width and wrap-content height.
          itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
        } else {
          itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        val mainTextView = settingHolder.mainTextView
        val iconView = settingHolder.iconView
        val subTextView = settingHolder.subTextView
        mainTextView.text = (this.usedForBrowserModes as Array<String>)[position]
        val subText = (this.drawables as Array<String?>)[position]
        if (subText == null) {
          // 8 is View.GONE.
          subTextView.visibility = 8
        } else {
          subTextView.text = subText
        }

        val drawable = (this.iconResIds as Array<Drawable?>)[position]
        if (drawable == null) {
          iconView.visibility = 8
        } else {
          iconView.setImageDrawable(drawable)
        }
      }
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
      0 -> {
        val controlsView = this.listener as PlayerControlsView
        val view = LayoutInflater.from(controlsView.context).inflate(2131558482, parent, false)
        return SettingItemHolder(controlsView, view)
      }
      else -> {
        val view = LayoutInflater.from(parent.context).inflate(2131558516, parent, false)
        val lifecycle = this.drawables as Lifecycle
        val fullscreenListener = this.iconResIds as PlayVideosActivity
        val onPlayingVideo = this.listener as PlayVideosActivity
        val videoHolder = VideoViewHolder(view)
        val playerView = view.findViewById<YouTubePlayerView>(2131362708)
        VideoViewHolder.configurePlayerView(playerView)
        // The player view observes the lifecycle so it follows the screen's lifecycle events.
        lifecycle.addObserver(playerView)
        val playerOptions = IFramePlayerOptions.Builder()
          .controls(1)
          .fullscreen(1)
          .build()
        val fullscreenButton = view.findViewById<View>(2131362352)
        fullscreenButton.setOnClickListener(ActionClickListener(6, videoHolder, onPlayingVideo))
        // Automatic initialization must be off for the explicit initialize call below, which
        // passes custom options.
        playerView.enableAutomaticInitialization = false
        playerView.addFullscreenListener(fullscreenListener)
        playerView.initialize(PlayerReadyListener(videoHolder, fullscreenButton), playerOptions)
        return videoHolder
      }
    }
  }

  fun isOptionSupported(position: Int): Boolean {
    val controlsView = this.listener as PlayerControlsView
    // Without a player, every settings row is collapsed.
    val player = controlsView.player ?: return false
    // Row 0 needs command 13, row 1 needs commands 30 and 29, every other row is always shown.
    if (position != 0) {
      if (position != 1) {
        return true
      }
      return player.isCommandAvailable(30) && controlsView.player!!.isCommandAvailable(29)
    }
    return player.isCommandAvailable(13)
  }
}

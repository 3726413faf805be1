/*
 * Plays a list of YouTube videos whose ids arrive in the intent extra "listKeyVideo". The list
 * adapter gets the lifecycle and this activity as its listener. On fullscreen, the player's view
 * moves into a separate container, the list is hidden and landscape is requested. Exit reverses
 * these steps. A back-press callback is registered at setup, and each visit increments a stored
 * counter that is logged as a numbered analytics event.
 */
package com.belnebex.movietrailers.screen.playvideos

import app.movietrailers.detail.BackPressedCallback
import app.ui.playvideos.VideoListAdapter
import app.movietrailer.BaseActivity
import app.ui.binding.RecyclerContainerBinding
import app.ui.playvideos.VideoPlayerListener
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.belnebex.movietrailers.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class PlayVideosActivity : BaseActivity<RecyclerContainerBinding>(), FullscreenListener,
    VideoPlayerListener {
    // The player last started from the list; back leaves its fullscreen.
    @JvmField var youTubePlayer: YouTubePlayer? = null
    /**
     * Set true on entering fullscreen and false on exit.
     */
    var isFullScreen = false
    /**
     * Created with the activity but only takes effect once initViews adds it to the dispatcher.
     */
    private val backPressedCallback = BackPressedCallback(this, 1)

    private lateinit var fullScreenContainer: FrameLayout
    private lateinit var recyclerView: RecyclerView

    override fun onEnterFullscreen(view: View, exitFullscreen: () -> Unit) {
        // Called when fullscreen mode is entered
        isFullScreen = true
        recyclerView.visibility = View.GONE
        fullScreenContainer.visibility = View.VISIBLE
        view.contentDescription = "full screen youtube"
        fullScreenContainer.addView(view)
        // Orientation changes only when it is not already fixed landscape; sensor landscape allows
        // either landscape direction.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onExitFullscreen() {
        // Called when fullscreen mode exits
        isFullScreen = false
        recyclerView.visibility = View.VISIBLE
        fullScreenContainer.visibility = View.GONE
        // The fullscreen view is detached, so the next fullscreen can add it again.
        fullScreenContainer.removeAllViews()
        // Skipped when the orientation is already SENSOR; otherwise it ends at SENSOR, so rotation
        // follows the device again.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_videos
    }

    override fun initViews() {

        onBackPressedDispatcher.addCallback(backPressedCallback)

        fullScreenContainer = findViewById(R.id.fullscreen_container)

        // Nhận dữ liệu thông qua Intent
        val videoIds = intent.getStringArrayListExtra("listKeyVideo")

        // Khởi tạo RecyclerView
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The `!!` throws if the intent lacks the id list. The activity is passed twice because it
        // implements both FullscreenListener and VideoPlayerListener.
        recyclerView.adapter = VideoListAdapter(videoIds!!, lifecycle, this, this)

        
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The counter is read, incremented and written back with apply, which saves in the
        // background. The event name carries the new count, so a third visit logs
        // "go_play_videos_screen_3".
        var countTimeShowedPage = getSharedPreferences("go_play_videos_screen", MODE_PRIVATE).getInt("go_play_videos_screen", 0)
        countTimeShowedPage += 1
        getSharedPreferences("go_play_videos_screen", MODE_PRIVATE).edit().putInt("go_play_videos_screen", countTimeShowedPage).apply()
        firebaseAnalytics.logEvent("go_play_videos_screen_$countTimeShowedPage", null)
    }
}

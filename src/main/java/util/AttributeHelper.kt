package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belnebex.movietrailers.base.MyApplication
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Screen helpers shared by the activities: fragment container, banner, insets, screen width.
 */
object AttributeHelper {

    @JvmStatic
    fun replaceFragment(activity: Activity, containerId: Int, fragment: Fragment) {
        (activity as FragmentActivity).supportFragmentManager
            .beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }

    /**
     * Adaptive banner as wide as the screen. Nothing is loaded, and the container is hidden, while
     * ads are hidden for this user.
     */
    @JvmStatic
    fun loadBanner(container: FrameLayout) {
        val context = container.context
        val application = context.applicationContext as MyApplication
        if (application.isAdHidden()) {
            container.visibility = View.GONE
            return
        }
        val adView = AdView(context)
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, getScreenWidthDp(context))
        )
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * The window is drawn edge to edge (WindowUtils), so the container takes the system bars and
     * the keyboard as padding.
     */
    @JvmStatic
    fun setupContainer(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }

    /** Screen width in dp, e.g. 1080 px at density 2.75 gives 392. */
    @JvmStatic
    fun getScreenWidthDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }
}

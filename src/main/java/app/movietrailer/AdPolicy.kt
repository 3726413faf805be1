package app.movietrailer

import android.os.SystemClock
import com.belnebex.movietrailers.base.MyApplication

/**
 * Ad rules for the fragments. Ad-free follows MyApplication.isAdHidden(). An interstitial is
 * skipped while ads are hidden, or while the last one shown (recorded on dismiss) is less than
 * INTERSTITIAL_INTERVAL_MS old; the record is shared by every screen of the process.
 */
class AdPolicy(private val application: MyApplication) {

    fun isAdFree(): Boolean {
        return application.isAdHidden()
    }

    fun shouldSkipInterstitial(): Boolean {
        val shownAt = lastInterstitialShownAt
        return isAdFree() ||
            shownAt != null && SystemClock.elapsedRealtime() - shownAt < INTERSTITIAL_INTERVAL_MS
    }

    fun recordInterstitialShown() {
        lastInterstitialShownAt = SystemClock.elapsedRealtime()
    }

    companion object {
        private const val INTERSTITIAL_INTERVAL_MS = 60_000L

        private var lastInterstitialShownAt: Long? = null

        /** Forgets the last shown interstitial. */
        @JvmStatic
        fun reset() {
            lastInterstitialShownAt = null
        }
    }
}

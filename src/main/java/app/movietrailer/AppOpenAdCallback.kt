package app.movietrailer

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Full-screen callback of the app-open ad: a dismissed or failed ad is dropped. */
class AppOpenAdCallback(val manager: AppOpenAdManager, val listener: OnShowAdCompleteListener) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.loadedAd = null
        manager.showing = false
        listener.onShowAdComplete()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.loadedAd = null
        manager.showing = false
        listener.onShowAdComplete()
    }
}

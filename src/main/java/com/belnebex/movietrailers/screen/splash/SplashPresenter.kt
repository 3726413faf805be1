package com.belnebex.movietrailers.screen.splash

import app.screen.common.DeferredAction

/** Follows the splash interstitial: a loaded ad is shown, a failed one is skipped. */
class SplashPresenter(val activity: FirstActivity) {

    fun onAdReady() {
        val ad = activity.interstitialAd ?: return activity.openNextScreen()
        // DeferredAction's splash kind opens the next screen once the ad is dismissed.
        ad.fullScreenContentCallback = DeferredAction(activity, 7)
        ad.show(activity)
    }

    fun onAdFailed() {
        activity.openNextScreen()
    }
}

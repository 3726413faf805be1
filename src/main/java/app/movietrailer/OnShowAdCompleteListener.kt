package app.movietrailer

import android.app.Activity

/** Runs once the app-open ad is done with, shown or not, and asks for the next ad. */
class OnShowAdCompleteListener(val manager: AppOpenAdManager, val activity: Activity) {

    fun onShowAdComplete() {
        manager.loadAd(activity)
    }
}

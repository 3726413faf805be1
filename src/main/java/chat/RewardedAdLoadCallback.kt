/*
 * Receives the result of a rewarded ad load, stores the ad on the activity and attaches a
 * DeferredAction as its full-screen callback. If the user asked to watch while the ad was still
 * loading (isLoading), it hides the loading dialog and shows the ad at once. On failure it clears
 * the ad and the flag, logs an analytics event and shows a retry toast.
 */
package chat

import android.widget.Toast
import app.dialogs.LoadingDialogs
import app.screen.common.DeferredAction
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity

class RewardedAdLoadCallback(val activity: ChatAiActivity): com.google.android.gms.ads.rewarded.RewardedAdLoadCallback(){
    override fun onAdLoaded(ad: RewardedAd) {
        activity.rewardedAd = ad
        ad.setFullScreenContentCallback(DeferredAction(activity, 1))
        if (activity.isLoading) {

            LoadingDialogs.hideAdLoading()
            activity.rewardedAd!!.show(activity, RewardListener(activity, 1))

            activity.isLoading = false
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.rewardedAd = null

        LoadingDialogs.hideAdLoading()
        activity.isLoading = false

        activity.firebaseAnalytics.logEvent("fail_load_ads_detail_rewarded", null)
        val toast = Toast.makeText(activity, R.string.load_fail_retry, Toast.LENGTH_SHORT)
        toast.show()
    }
}

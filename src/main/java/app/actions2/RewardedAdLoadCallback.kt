package app.actions2

import android.widget.Toast
import app.screen.common.DeferredAction
import com.google.android.gms.ads.LoadAdError
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity

class RewardedAdLoadCallback(val activity: ChatAiActivity): V3.d_2(){
    override fun onAdLoaded(ad: V3.c_2) {
        // The ad is stored even when not shown now, so the next positive click shows it without
        // loading.
        activity.adManager = ad
        ad.setFullScreenContentCallback(DeferredAction(activity, 1))
        // isLoading is true only when the user asked for the ad before it finished loading. It is
        // cleared after showing.
        if (activity.isLoading) {

            com.bumptech.glide.d_2.w()
            activity.adManager!!.show(activity, RewardListener(activity, 1))

            activity.isLoading = false
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Clearing the stored ad makes the next request start a fresh load.
        activity.adManager = null

        com.bumptech.glide.d_2.w()
        activity.isLoading = false

        activity.mFirebaseAnalytics.a(null, "fail_load_ads_detail_rewarded")
        val toast = Toast.makeText(activity, R.string.load_fail_retry, Toast.LENGTH_SHORT)
        toast.show()
    }
}

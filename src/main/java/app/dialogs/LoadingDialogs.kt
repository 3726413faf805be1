package app.dialogs

import android.app.Activity
import android.content.Context

/**
 * The app's busy indicators, one of each at a time: the general loading dialog (AnimatedDialog
 * variant 1, cancelable) around network calls, and the "loading ad" dialog (variant 0, not
 * cancelable) while an interstitial or rewarded ad loads. A show while one is on screen does
 * nothing; a hide without one does nothing.
 */
object LoadingDialogs {
    private var loadingDialog: AnimatedDialog? = null
    private var adLoadingDialog: AnimatedDialog? = null

    @JvmStatic
    fun showLoading(context: Context) {
        if (loadingDialog?.isShowing == true) {
            return
        }
        val dialog = AnimatedDialog(context, 1)
        loadingDialog = dialog
        dialog.show()
    }

    @JvmStatic
    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @JvmStatic
    fun showAdLoading(activity: Activity) {
        if (adLoadingDialog?.isShowing == true) {
            return
        }
        val dialog = AnimatedDialog(activity, 0)
        adLoadingDialog = dialog
        dialog.show()
    }

    @JvmStatic
    fun hideAdLoading() {
        adLoadingDialog?.dismiss()
        adLoadingDialog = null
    }
}

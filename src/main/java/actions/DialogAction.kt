package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.belnebex.movietrailers.screen.feedback.FeedbackActivity

/**
 * Button of the feedback screen's rate dialog (kind 3): opens the app's store page, in the store
 * app when there is one, else in the browser.
 */
class DialogAction(val activity: FeedbackActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}

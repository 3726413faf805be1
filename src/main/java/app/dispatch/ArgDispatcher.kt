/*
 * Acts as a one-argument callback whose work depends on the kind given at construction, with the
 * payload cast to the type that kind needs. Every path returns Unit. Kind 1 announces an inserted
 * chat row, kind 4 shows a MessageDialog, and any other kind does nothing.
 */
package app.dispatch

import actions.DialogAction
import common.ContentAdapter
import app.dialogs.LoadingDialogs
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.screen.feedback.FeedbackActivity
import app.dialogs.MessageDialog

class ArgDispatcher(
    val payload: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val unitResult = Unit
        val input = payload

        when (kind) {
            1 -> {
                val adapter = input as ContentAdapter
                val messages = arg as List<*>

                // The size test uses the list passed as the argument, but the position comes from
                // adapter.chatMessages. For example, with 3 messages in both, row 2 is announced.
                // Lists of 2 or fewer trigger no notice.
                if (messages.size > 2) {
                    // The new message is the last one, at size - 1.
                    adapter.notifyItemRangeInserted(adapter.chatMessages.size - 1, 1)
                }
                return unitResult
            }

            4 -> {
                val activity = input as FeedbackActivity

                // The loading indicator is hidden before the dialog appears, so the two are never
                // shown together.
                LoadingDialogs.hideLoading()
                val rateApp = activity.getString(R.string.rate_app)
                val loveRateApp = activity.getString(R.string.love_rate_app)
                // DialogAction with kind 3 runs when the dialog is confirmed.
                val listener = DialogAction(activity, 3)

                val dialog = MessageDialog(activity)
                dialog.title = rateApp
                dialog.message = loveRateApp
                dialog.confirmListener = listener
                dialog.show()

                return unitResult
            }
        }
        return unitResult
    }
}

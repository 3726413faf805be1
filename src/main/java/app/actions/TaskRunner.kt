package app.actions

import app.dialogs.MessageDialog
import app.profile.ProfileFragment
import com.belnebex.movietrailers.R

/** Runs one of several small tasks on [payload], chosen by [kind]. */
class TaskRunner : Runnable {

    /**
     * Selects the branch in run(). The payload must be of the type that branch casts to, or run()
     * throws ClassCastException. Values with no branch of their own do nothing.
     */
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            0 -> {
                val f = payload as BillingFragment
                try {
                    val activity = f.hostActivity
                    val title = f.getString(R.string.upgrade_to_vip)
                    val message = f.getString(R.string.upgrade_to_vip_message)
                    // ClickHandler kind 3 has no branch of its own and falls to its else, so
                    // confirming the dialog finishes the host activity.
                    val clickHandler = ClickHandler(f, 3)
                    val dialog = MessageDialog(activity)
                    dialog.title = title
                    dialog.message = message
                    dialog.confirmListener = clickHandler
                    dialog.show()
                } catch (_: Exception) {
                }
            }
            12 -> {
                val f = payload as ProfileFragment
                try {
                    val activity = f.hostActivity
                    val title = f.getString(R.string.subscription_is_canceled_title)
                    val message = f.getString(R.string.subscription_is_canceled_message)
                    val dialog = MessageDialog(activity)
                    dialog.title = title
                    dialog.message = message
                    // The dialog gets no confirm listener.
                    dialog.confirmListener = null
                    dialog.show()
                } catch (e: Exception) {
                    // Failures are printed and do not propagate.
                    e.printStackTrace()
                }
            }
            else -> {
                // Every kind with no branch above, including negative values, lands here.
            }
        }
    }
}

package app.ui

import app.dialogs.MessageDialog
import app.signin.SignInFragment

/**
 * Runs on the UI thread after a failed password-reset request and shows its message. kind is the
 * caller's code (23, the sign-in screen).
 */
class ErrorRunnable(val kind: Int, val host: SignInFragment, val message: String?) : Runnable {

    override fun run() {
        MessageDialog(host.hostActivity).apply {
            title = "Reset Fail"
            message = this@ErrorRunnable.message
            confirmListener = null
            show()
        }
    }
}

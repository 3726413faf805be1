/*
 * Shows sign-in feedback when run: code 0 shows a short toast with the noAccount string, and any
 * other code shows a dialog saying a password-reset email was sent.
 */
package app.signin

import android.widget.Toast
import app.dialogs.MessageDialog

class UiRunnable(val host: SignInFragment, val action: Int): Runnable{

    override fun run() {
        when(action){
            0 -> Toast.makeText(host.hostActivity, host.hostActivity.getString(com.belnebex.movietrailers.R.string.noAccount), Toast.LENGTH_SHORT).show()
            else -> MessageDialog(host.hostActivity).apply {
                title = "Reset success"
                message = "Please check email (or spam email) to change new password"
                confirmListener = null
                show()
            }
        }
    }
}

package app.signin

import app.dialogs.LoadingDialogs
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Action 0: signed in, so the login screen closes and the screen below refreshes in its onResume.
 * Any other value: the password-reset mail was sent, and UiRunnable 1 tells the user on the UI
 * thread.
 */
class SuccessHandler(val host: AuthViewModel, val action: Int) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        LoadingDialogs.hideLoading()
        val fragment = host.host as SignInFragment
        when (action) {
            0 -> fragment.hostActivity.finish()
            else -> fragment.hostActivity.runOnUiThread(UiRunnable(fragment, 1))
        }
    }
}

/*
 * Turns a failed Firebase task into feedback for the user, chosen by the action code: 0 shows a
 * Login Fail dialog, 1 a SignUp Fail dialog, and any other code posts an ErrorRunnable to the UI
 * thread. Each branch first hides the loading dialog the request opened, and each assumes the view
 * model's host is a SignInFragment.
 */
package app.signin

import app.dialogs.LoadingDialogs
import app.dialogs.MessageDialog
import app.ui.ErrorRunnable
import com.google.android.gms.tasks.OnFailureListener

class FailureHandler(val host: AuthViewModel, val action: Int): OnFailureListener{


    override fun onFailure(e: Exception) {
        when(action){
            0 -> {
                LoadingDialogs.hideLoading()
                (host.host as SignInFragment).run {
                    MessageDialog(hostActivity).apply {
                        title = "Login Fail"
                        message = e.message
                        confirmListener = null
                        show()
                    }
                }
            }
            1 -> {
                LoadingDialogs.hideLoading()
                (host.host as SignInFragment).run {
                    MessageDialog(hostActivity).apply {
                        title = "SignUp Fail"
                        message = e.message
                        confirmListener = null
                        show()
                    }
                }
            }
            else -> {
                LoadingDialogs.hideLoading()
                (host.host as SignInFragment).run {
                    try {
                        // The exception message may be null and is passed on as it is. Any
                        // exception thrown while posting is printed and swallowed.
                        hostActivity.runOnUiThread(ErrorRunnable(23, this, e.message))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}

package app.signin

import app.dialogs.LoadingDialogs
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The account was created: sign in with the same e-mail and password, which closes the login
 * screen on success (SuccessHandler 0). action is the caller's code (0).
 */
class SignUpSuccessHandler(
    val host: AuthViewModel,
    val email: String,
    val password: String,
    val action: Int
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        LoadingDialogs.hideLoading()
        host.signIn(email, password)
    }
}

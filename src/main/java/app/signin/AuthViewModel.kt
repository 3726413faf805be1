/*
 * Holds the sign-in screen's Firebase auth and credential-manager handles and the observable form
 * state, and starts email/password login. initialize must run before auth or credentialManager are
 * read, and both initialize and signIn assume the host is a SignInFragment.
 */
package app.signin

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.dialogs.LoadingDialogs
import app.loader.BaseViewModel
import app.movietrailer.AuthHost
import com.google.firebase.auth.FirebaseAuth

class AuthViewModel(context: Context, host: AuthHost): BaseViewModel(context, host) {

    lateinit var auth: FirebaseAuth
    lateinit var credentialManager: CredentialManager

    override fun initialize(){
        auth = FirebaseAuth.getInstance()
        credentialManager = CredentialManager.create(
            context = (host as SignInFragment).hostActivity
        )
    }

    @JvmField val loading: ObservableBoolean = ObservableBoolean(false)
    @JvmField val emailError: ObservableField<String> = ObservableField("")
    @JvmField val passwordError: ObservableField<String> = ObservableField("")

    fun signIn(email: String, password: String) {
        LoadingDialogs.showLoading(context)
        // The listeners are bound to the host activity, so the Tasks API drops them when that
        // activity stops. Code 0 selects the login branch of each handler, and those handlers
        // close the loading dialog opened here.
        auth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener((host as SignInFragment).hostActivity, SuccessHandler(this, 0))
            .addOnFailureListener((host as SignInFragment).hostActivity,  FailureHandler(this, 0))
    }
}

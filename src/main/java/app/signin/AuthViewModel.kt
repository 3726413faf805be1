package app.signin

import android.content.Context
import androidx.credentials.CredentialManager
import app.loader.BaseViewModel
import app.movietrailer.AuthHost
import app.state.BooleanState
import app.state.TextState
import com.google.firebase.auth.FirebaseAuth

class AuthViewModel(context: Context, host: AuthHost): BaseViewModel(context, host) {

    lateinit var auth: FirebaseAuth
    lateinit var credentialManager: CredentialManager

    /**
     * This must run before auth or credentialManager is read, since both are lateinit and throw
     * until set. The host must be a SignInFragment.
     */
    override fun initAuth(){
        auth = FirebaseAuth.getInstance()
        credentialManager = CredentialManager.create(
            context = (host as SignInFragment).context
        )
    }

    lateinit var loading: BooleanState
    lateinit var emailError: TextState
    lateinit var passwordError: TextState

    /**
     * Listeners are bound to the fragment's activity. Success goes to SuccessHandler with code 0
     * and failure to FailureHandler with code 0.
     */
    fun signIn(email: String, password: String) {
        com.bumptech.glide.d_2.N(context)
        auth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener((host as SignInFragment).context, SuccessHandler(this, 0))
            .addOnFailureListener((host as SignInFragment).context,  FailureHandler(this, 0))
    }
}

package app.credentials

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import app.dialogs.LoadingDialogs
import app.signin.AuthViewModel
import app.signin.FailureHandler
import app.signin.SignInFragment
import app.signin.SuccessHandler
import app.signin.UiRunnable
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Result of the Google sign-in request (ClickHandler action 0). It arrives on the request's
 * executor, so the work moves to the UI thread. A Google ID token signs in to Firebase with the
 * same listeners as the e-mail sign-in; an error (no Google account, cancelled) shows the
 * noAccount toast (UiRunnable 0).
 */
class SignInCredentialCallback(val viewModel: AuthViewModel) :
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    override fun onResult(result: GetCredentialResponse) {
        val fragment = viewModel.host as SignInFragment
        val credential = result.credential
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
            fragment.hostActivity.runOnUiThread {
                LoadingDialogs.showLoading(fragment.hostActivity)
                viewModel.auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                    .addOnSuccessListener(fragment.hostActivity, SuccessHandler(viewModel, 0))
                    .addOnFailureListener(fragment.hostActivity, FailureHandler(viewModel, 0))
            }
        }
    }

    override fun onError(e: GetCredentialException) {
        val fragment = viewModel.host as SignInFragment
        fragment.hostActivity.runOnUiThread(UiRunnable(fragment, 0))
    }
}

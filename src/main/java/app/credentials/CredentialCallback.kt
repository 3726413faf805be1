package app.credentials

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException

/**
 * Result of clearing the stored credentials on sign-out (ProfileClickListener id 6, kind 20).
 * Nothing waits for it; a failure is ignored.
 */
class CredentialCallback(val kind: Int) : CredentialManagerCallback<Void?, ClearCredentialException> {

    override fun onResult(result: Void?) {
    }

    override fun onError(e: ClearCredentialException) {
    }
}

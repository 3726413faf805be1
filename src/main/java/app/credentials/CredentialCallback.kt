package app.credentials

import android.util.Log
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException

/**
 * Result of clearing the stored credentials on sign-out (ProfileClickListener id 6, kind 20).
 * Nothing waits for it; a failure is only logged.
 */
class CredentialCallback(val kind: Int) : CredentialManagerCallback<Void?, ClearCredentialException> {

    override fun onResult(result: Void?) {
    }

    override fun onError(e: ClearCredentialException) {
        Log.e("TAG_MOVIE_TRAILER", "clear credentials failed", e)
    }
}

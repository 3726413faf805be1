package app.profile

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.firebase.auth.UserProfileChangeRequest

/**
 * Result of the avatar picker of a ProfileFragment (screen). The picked image becomes the signed-in
 * user's photo; the animation stands in for the avatar until the profile update completes, then the
 * view model refreshes. A cancelled pick (null) changes nothing. MyApplication also keeps the
 * latest instance as its pendingTask, to reach the profile screen.
 */
class ProfileAuthCallback(@JvmField val screen: ProfileFragment) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val viewModel = screen.viewModel
        val user = viewModel?.auth?.currentUser
        if (result != null && viewModel != null && user != null) {
            viewModel.animationVisible.set(true)
            user.updateProfile(UserProfileChangeRequest.Builder().setPhotoUri(result).build())
                .addOnCompleteListener(screen.hostActivity) { viewModel.onResume() }
        }
    }
}

package callback

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.belnebex.movietrailers.screen.feedback.FeedbackActivity

/**
 * Result of the feedback screen's image picker: the picked image is shown and its address kept
 * for the message. Cancelling the picker (null) changes nothing.
 */
class FeedbackResultCallback(val activity: FeedbackActivity, val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            activity.imgFeedback.setImageURI(result)
            activity.imageUri = result.toString()
        }
    }
}

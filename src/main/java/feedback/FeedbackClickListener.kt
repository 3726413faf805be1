/*
 * Handles the feedback screen's buttons, chosen by kind. Sending requires a non-empty message,
 * shows the loading dialog and adds name, message and image as one document to the Firestore
 * "feedback" collection. On success, ArgDispatcher kind 4 takes over with the added document
 * reference. On failure, the dialog is closed and a toast is shown.
 */
package feedback

import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.dialogs.LoadingDialogs
import app.dispatch.ArgDispatcher
import com.belnebex.movietrailers.screen.feedback.FeedbackActivity
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Clicks of the feedback screen: 0 sends the form (then asks for a rating), 1 picks an image,
 * any other kind leaves the screen.
 */
class FeedbackClickListener(val activity: FeedbackActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val name = activity.nameInput.text.toString()
                val message = activity.messageInput.text.toString()
                // Only the message is required. An empty name is sent as an empty string.
                if (message.isEmpty()) {
                    Toast.makeText(activity, "Message is empty", Toast.LENGTH_SHORT).show()
                    return
                }
                LoadingDialogs.showLoading(activity)
                val feedback = hashMapOf<String, Any>(
                    "name" to name,
                    "message" to message,
                    "image" to activity.imageUri
                )
                FirebaseFirestore.getInstance().collection("feedback").add(feedback)
                    .addOnSuccessListener { ArgDispatcher(activity, 4).invoke(it) }
                    .addOnFailureListener {
                        LoadingDialogs.hideLoading()
                        Toast.makeText(activity, "Can't send feedback", Toast.LENGTH_SHORT).show()
                    }
            }
            1 -> {
                // Opens the photo picker limited to images. The choice is returned to the
                // activity's resultLauncher callback.
                activity.resultLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
            else -> {
                activity.finish()
            }
        }
    }
}

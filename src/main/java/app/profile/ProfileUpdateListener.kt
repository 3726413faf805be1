package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Completion of the user-name change sent to the signed-in account. */
class ProfileUpdateListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Log.d("TAG_MOVIE_TRAILER", "User profile updated.")
        }
    }
}

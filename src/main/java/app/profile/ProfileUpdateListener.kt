package app.profile

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Completion of the user-name change sent to the signed-in account; nothing waits for it. */
class ProfileUpdateListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}

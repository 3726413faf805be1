/*
 * Handles the picker's buttons by kind. With kind 1 it stores the selected language's code under
 * "language_app", sets the "isSetLanguage" flag, each in its own preferences file, and starts Home
 * as the root of a fresh task. Every kind then finishes the picker.
 */
package language

import android.content.Context
import android.content.Intent
import android.view.View
import com.belnebex.movietrailers.screen.home.HomeActivity
import com.belnebex.movietrailers.screen.languagepick.ChooseLanguageActivity

/** 0 closes the picker; 1 keeps the selected language and reopens Home in it. */
class LanguageClickListener(val activity: ChooseLanguageActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 1) {
            activity.getSharedPreferences("language_app", Context.MODE_PRIVATE).edit()
                .putString("language_app", activity.selectedLanguage.code).apply()
            activity.getSharedPreferences("isSetLanguage", Context.MODE_PRIVATE).edit()
                .putBoolean("isSetLanguage", true).apply()
            val intent = Intent(activity, HomeActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so
            // Home starts anew rather than resuming an older instance.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
        activity.finish()
    }
}

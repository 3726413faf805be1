package app.profile

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.loader.BaseViewModel
import app.movietrailer.AuthHost
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.base.MyApplication
import com.google.firebase.auth.FirebaseAuth

/**
 * State of the profile screen that its binding shows: the signed-in user's name, email and
 * avatar, and which rows are visible. onResume refreshes it all from the signed-in user.
 */
class ProfileViewModel(context: Context, host: AuthHost) : BaseViewModel(context, host) {

    lateinit var auth: FirebaseAuth
    lateinit var credentialManager: CredentialManager

    @JvmField val state = State()

    /** Hides the binding's rowThree (favourite actors) when true. */
    @JvmField val rowThreeHidden = ObservableBoolean(false)
    /** Shows the divider and the signed-in rows, and hides the signed-out ones, when true. */
    @JvmField val dividerVisible = ObservableBoolean(false)
    /** Shows the animation in place of the avatar when true (an avatar upload in progress). */
    @JvmField val animationVisible = ObservableBoolean(false)
    @JvmField val name = ObservableField<String>()
    @JvmField val email = ObservableField<String>()
    @JvmField val avatarUrl = ObservableField<String>()

    override fun initialize() {
        auth = FirebaseAuth.getInstance()
        credentialManager = CredentialManager.create(context)
    }

    /**
     * Premium means a signed-in user with an active plan: the favourite lists are stored under the
     * user's id.
     */
    fun onResume() {
        val user = auth.currentUser
        val application = context.applicationContext as MyApplication
        state.isPremium = user != null && (application.isProPlan || application.isPurchaseActive)
        dividerVisible.set(user != null)
        animationVisible.set(false)
        name.set(user?.displayName ?: user?.email ?: context.getString(R.string.profile_guest_name))
        email.set(user?.email ?: "")
        avatarUrl.set(user?.photoUrl?.toString())
    }

    class State {
        @JvmField var isPremium = false
    }
}

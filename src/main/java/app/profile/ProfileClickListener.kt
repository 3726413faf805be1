/*
 * Handles every click on the profile screen, with the action chosen by the id fixed when the
 * listener is built. Each branch logs its own analytics event and then opens a screen, shows a
 * dialog or starts a background request. Several branches read the fragment's view model and
 * analytics, which ProfileFragment.setupViews assigns before it attaches any listener. Branches
 * that need a signed-in or premium user send the user to showErrorDialog instead, and that
 * dialog's login button is itself an instance of this class with id 3.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.credentials.ClearCredentialStateRequest
import app.callbacks.ProfileCallback
import app.credentials.CredentialCallback
import app.movietrailer.PurchaseHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.base.MyApplication
import com.belnebex.movietrailers.screen.billing.BillingActivity
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity
import com.belnebex.movietrailers.screen.favoriteactor.FavoriteActorActivity
import com.belnebex.movietrailers.screen.favoritemovie.FavoriteMovieActivity
import com.belnebex.movietrailers.screen.feedback.FeedbackActivity
import com.belnebex.movietrailers.screen.languagepick.ChooseLanguageActivity
import com.belnebex.movietrailers.screen.login.LoginActivity
import app.dialogs.TextEntryDialog
import java.util.concurrent.Executors

/**
 * One listener class serves every profile control, and id selects the action. ProfileFragment
 * assigns 0 to the avatar view, 1 to row eight, 2 to the name label, 3 to the error dialog's
 * login button, 4 to row seven, 5 to row five, 6 to row four, 7 to row three, 8 to row two, 9 to
 * row one, 10 to row ten and 11 to row nine.
 */
class ProfileClickListener(val fragment: ProfileFragment, val id: Int) : View.OnClickListener {

    /**
     * The action depends only on id, not on which view was clicked, so one id behaves the same on
     * any view.
     */
    override fun onClick(view: View) {
        when (id) {
            // Id 0 logs the premium event and opens the billing screen, with no sign-in check.
            0 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_premium", bundle)
                fragment.startActivity(Intent(fragment.hostActivity, BillingActivity::class.java))
            }
            1 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_avatar", bundle)
                // The !! throws if the view model is unset; setupViews assigns it before attaching
                // listeners, so it holds after setup.
                val viewModel = fragment.viewModel!!
                val host = viewModel.host
                // The image picker is launched only for a signed-in user; the chosen image is
                // delivered to the launcher's registered callback, ProfileAuthCallback.
                if (viewModel.auth.currentUser != null) {
                    (host as ProfileFragment).launcher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    (host as ProfileFragment).showErrorDialog("You must login to change avatar")
                }
            }
            // Id 2 edits the display name; a signed-out user gets the error dialog and no text
            // entry dialog opens.
            2 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_edit_username", bundle)
                val viewModel = fragment.viewModel!!
                val host = viewModel.host
                if (viewModel.auth.currentUser != null) {
                    val owner = host as ProfileFragment
                    TextEntryDialog(owner.hostActivity).apply {
                        // The dialog starts prefilled with the name label's current text.
                        prefill = owner.binding.profileDisplayName.text.toString()
                        confirmText = owner.hostActivity.getString(R.string.common_save_button)
                        cancelText = owner.hostActivity.getString(R.string.common_cancel_button)
                        // The entered text is handed to ProfileCallback, which gets the owning
                        // fragment to act on it.
                        callback = ProfileCallback(owner, 15)
                    }.show()
                } else {
                    (host as ProfileFragment).showErrorDialog("You must login to edit username")
                }
            }
            // Id 3 is the login button of the dialog built by showErrorDialog. It opens the login
            // screen and then dismisses whatever dialog the fragment last stored, and it does
            // nothing more if that field is null.
            3 -> {
                fragment.startActivity(Intent(fragment.hostActivity, LoginActivity::class.java))
                fragment.dialog?.dismiss()
            }
            4 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_donate_coffee", bundle)
                val app = fragment.hostActivity.application as MyApplication
                // If the billing client is not connected yet, the click does nothing and logs only
                // the event.
                if (app.billingClient.isReady) {
                    // The product query runs asynchronously, and its result goes to
                    // PurchaseHandler with the application, not to this fragment.
                    app.billingClient.queryProductDetailsAsync(
                        QueryProductDetailsParams.newBuilder().setProductList(
                            listOf(
                                QueryProductDetailsParams.Product.newBuilder().setProductId("donate.coffee").setProductType(BillingClient.ProductType.INAPP).build()
                            )
                        ).build(),
                        PurchaseHandler(app, 0)
                    )
                }
            }
            5 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_login", bundle)
                fragment.startActivity(Intent(fragment.hostActivity, LoginActivity::class.java))
            }
            // Id 6 signs out of auth at once, then clears stored credentials on a new
            // single-thread executor.
            6 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_logout", bundle)
                val viewModel = fragment.viewModel!!
                viewModel.auth.signOut()
                viewModel.credentialManager.clearCredentialStateAsync(
                    ClearCredentialStateRequest(),
                    CancellationSignal(),
                    Executors.newSingleThreadExecutor(),
                    CredentialCallback(20)
                )
                // onResume refreshes the view model right after sign-out, without waiting for the
                // credential clearing callback.
                viewModel.onResume()
            }
            7 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_favorite_actor", bundle)
                // Favorite actors open only for premium users; others see the error dialog, whose
                // button leads to login.
                if (fragment.viewModel!!.state.isPremium)
                    fragment.startActivity(Intent(fragment.hostActivity, FavoriteActorActivity::class.java))
                else fragment.showErrorDialog(
                    fragment.hostActivity.getString(R.string.favorite_actor_premium_text)
                )
            }
            8 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_favorite_movie", bundle)
                // Same premium gate as id 7, but for favorite movies with its own message text.
                if (fragment.viewModel!!.state.isPremium)
                    fragment.startActivity(Intent(fragment.hostActivity, FavoriteMovieActivity::class.java))
                else fragment.showErrorDialog(
                    fragment.hostActivity.getString(R.string.favorite_movie_premium_text)
                )
            }
            // Ids 9 and 10 open the feedback and chat screens with no sign-in or premium check.
            9 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_feedback", bundle)
                fragment.startActivity(Intent(fragment.hostActivity, FeedbackActivity::class.java))
            }
            10 -> {
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_chat_ai", bundle)
                fragment.startActivity(Intent(fragment.hostActivity, ChatAiActivity::class.java))
            }
            else -> {
                // Any id other than 0 to 10, including the 11 that ProfileFragment assigns, opens
                // the language picker.
                val bundle = Bundle()
                fragment.analytics.logEvent("user_click_profile_language", bundle)
                fragment.startActivity(Intent(fragment.hostActivity, ChooseLanguageActivity::class.java))
            }
        }
    }
}

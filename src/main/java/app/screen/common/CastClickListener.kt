/*
 * Handles clicks on the actor detail screen, with id choosing the action: 0 starts the favorite
 * flow, 1 copies the actor name, and any other id acts as the login button of the sign-in prompt.
 * Id 0 reads the signed-in user's favoritecast collection from Firestore and passes the result,
 * with the actor, to FavoriteCastCompleteListener. When nobody is signed in, id 0 instead builds a
 * ConfirmDialog whose positive button is a new CastClickListener with id 2. That second listener
 * opens LoginActivity and dismisses the dialog kept on the fragment, so the dialog must be stored
 * in loginDialog before it is shown.
 */
package app.screen.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dialogs.ConfirmDialog
import app.ui.binding.CastDetailBaseBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.QuerySnapshot
import com.belnebex.movietrailers.data.models.CastDetail
import com.belnebex.movietrailers.screen.login.LoginActivity
import com.belnebex.movietrailers.R

class CastClickListener(
    @JvmField val fragment: ActorDetailFragment,
    @JvmField val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val item = Bundle()
                fragment.analyticsHelper.logEvent("user_click_actor_favorite", item)
                val actor: CastDetail? = fragment.castDetail
                // While castDetail is still null, a click only logs the event and does nothing
                // else.
                if (actor != null) {
                    val viewModel = fragment.viewModel as CastViewModel
                    val view = viewModel.host
                    val currentuser = FirebaseAuth.getInstance().currentUser
                    if (currentuser == null) {
                        // The view model's host is cast to ActorDetailFragment, so this path needs
                        // the host to be that fragment type.
                        val host = view as ActorDetailFragment
                        val context = host.hostActivity
                        val string1 = host.hostActivity.getString(R.string.login_required_title)
                        val string2 = host.hostActivity.getString(R.string.login_required_message)
                        val string3 = host.hostActivity.getString(R.string.login_required_button)
                        val string4 = host.hostActivity.getString(R.string.common_cancel_button)
                        val listener = CastClickListener(host, 2)
                        val dialog = ConfirmDialog(context)
                        dialog.title = string1
                        dialog.message = string2
                        dialog.positiveText = string3
                        dialog.negativeText = string4
                        dialog.positiveListener = listener
                        host.loginDialog = dialog
                        dialog.show()
                    } else {
                        // The listener is registered against the host activity, so under the Tasks
                        // API it is removed when that activity stops and a result arriving later
                        // is not delivered.
                        viewModel.firestore.collection("users").document(currentuser.uid).collection("favoritecast").get().addOnCompleteListener(
                                (view as ActorDetailFragment).hostActivity, FavoriteCastCompleteListener(
                                viewModel, actor, 0
                        ) as OnCompleteListener<QuerySnapshot>)
                    }
                }
            }
            1 -> {
                val actorDetailFragment = fragment
                val item = Bundle()
                actorDetailFragment.analyticsHelper.logEvent("user_click_actor_username", item)
                val clipboard = actorDetailFragment.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is whatever the name view shows at that moment, read from the
                // binding rather than from castDetail.
                clipboard.setPrimaryClip(ClipData.newPlainText("actor name", (actorDetailFragment.binding as CastDetailBaseBinding).nameText.text))

                Toast.makeText(actorDetailFragment.hostActivity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Reached for id 2 and for every other id that is neither 0 nor 1.
                val actorDetailFragment = fragment
                val loginActivity = Intent(actorDetailFragment.hostActivity, LoginActivity::class.java)
                actorDetailFragment.startActivity(loginActivity)
                // Assumes loginDialog was set by the signed-out path of id 0.
                actorDetailFragment.loginDialog.dismiss()
            }
        }

    }


}

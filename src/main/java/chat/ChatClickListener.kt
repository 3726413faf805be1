/*
 * Handles every click on the chat screen, and actionType picks the action: 0 sends the typed
 * message, 1 shows a rewarded ad, 3 closes the activity, and 2 or any other value only dismisses
 * the ads dialog. Sending uses up a quota kept in the activity's maxMessages, and the pro plan
 * bypasses it. When the quota is gone, the same class builds the ads dialog and wires its buttons
 * to new listeners of types 1, 4 and 2. Showing an ad depends on state shared with
 * RewardedAdLoadCallback: the held rewardedAd, and the isLoading flag that asks that callback to
 * show the ad once it loads.
 */
package chat

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.dialogs.LoadingDialogs
import app.dialogs.OptionsDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.belnebex.movietrailers.base.MyApplication
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity
import consent.ConsentProvider
import kotlinx.coroutines.launch

class ChatClickListener(val activity: ChatAiActivity, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            2 -> {
                activity.dialogRequestAds.dismiss()
            }
            //rewarded
            1 -> {
                // Ads are requested or shown only when consent information allows it. Otherwise a
                // toast appears, and the dialog still closes below.
                val consentInformation = ConsentProvider.getInstance(activity).consentInformation
                if (consentInformation.canRequestAds()) {
                    when (val rewardedAd = activity.rewardedAd) {
                        null -> {
                            // No ad is held yet, so this flag tells
                            // RewardedAdLoadCallback.onAdLoaded to show the ad as soon as it
                            // arrives. A loading dialog covers the wait.
                            activity.isLoading = true
                            LoadingDialogs.showAdLoading(activity)
                        }
                        else -> {
                            // A held ad is shown at once. RewardListener kind 0 marks this direct
                            // path, while the load callback uses kind 1.
                            rewardedAd.show(activity, RewardListener(activity, 0))
                        }
                    }
                }
                else{
                    Toast.makeText(activity, "Can't load ads", Toast.LENGTH_SHORT).show()

                }

                // The dialog closes on every path through this branch, whether or not an ad was
                // shown.
                activity.dialogRequestAds.dismiss()
            }
            3 -> {
                activity.finish()
            }
            0 -> {
                val inputText = activity.inputField.text.toString()
                if (inputText.isNotEmpty()) {
                    // A send is allowed while at least one message remains, or at any count on the
                    // pro plan. For example, at maxMessages 1 the send goes through and leaves 0,
                    // so the next send opens the ads dialog.
                    if (activity.maxMessages>=1 || (activity.application as MyApplication).isProPlan){
                        activity.firebaseAnalytics.logEvent("user_click_chat_ai_send_message", null)
                        activity.maxMessages--
                        val viewModel = activity.viewModel

                        // Add user message to list
                        viewModel.messages.value?.add(ChatMessage(inputText, true, true))
                        viewModel.messages.value = viewModel.messages.value

                        // Gọi viewModelScope để gọi suspend function
                        viewModel.viewModelScope.launch {

                            // sendMessage runs in the view model's coroutine scope, so the click
                            // returns at once. The user message was already added to the list
                            // above, so it appears ahead of any reply.
                            viewModel.sendMessage(inputText)

                        }

                        // Clear input
                        activity.inputField.text.clear()
                        // The keyboard is hidden only when some view has focus, because its window
                        // token is needed.
                        val view = activity.currentFocus
                        if (view != null) {
                            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }

                    }

                    else {
                        val view = activity.currentFocus
                        if (view != null) {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }

                        // The dialog is stored on the activity so that the listeners created below
                        // (types 1, 4 and 2) can dismiss it later.
                        activity.dialogRequestAds = OptionsDialog(activity).apply {
                            title = "Chat message limit"
                            message = "Watch ads to get more chats"
                            positiveText = "Ok"
                            negativeText = "No,thanks"
                            positiveAction = ChatClickListener(activity, 1)
                            negativeAction = ChatClickListener(activity, 4)
                            dismissAction = ChatClickListener(activity, 2)
                        }
                        activity.dialogRequestAds.show()
                        // A rewarded ad is preloaded while the dialog is open, but only when none
                        // is held and consent allows it. The return skips the toast below.
                        if (activity.rewardedAd == null && ConsentProvider.getInstance(activity).consentInformation.canRequestAds()) {
                            RewardedAd.load(
                                activity,
                                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                                AdRequest.Builder().build(),
                                RewardedAdLoadCallback(activity)
                            )
                            return
                        }
                        // An ad already held needs no load, so the toast is only for refused consent.
                        if (activity.rewardedAd == null) Toast.makeText(activity, "Can't load ads", Toast.LENGTH_SHORT).show()

                    }
                }
            }
            else -> {
                // Type 4, the dialog's negative button, and any other unlisted type only dismiss
                // the dialog.
                activity.dialogRequestAds.dismiss()

            }
        }
    }
}

/*
 * Shows a two-button options dialog whose texts and actions are copied from its fields in
 * onCreate. Taps on the surrounding container and on the cancel button run the matching
 * ChatClickListener when one is set, and otherwise a DismissClickListener with code 0 or 1. The
 * confirm button runs only positiveAction.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import chat.ChatClickListener
import com.belnebex.movietrailers.R

class OptionsDialog(context: Context) : Dialog(context) {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * Runs on a tap anywhere on dialog_options_container; null selects DismissClickListener(this,
     * 0).
     */
    var dismissAction: ChatClickListener? = null
    var negativeAction: ChatClickListener? = null
    var positiveAction: ChatClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_options)
        this.setContentView(R.layout.dialog_options)
        val messageText = this.findViewById<TextView>(R.id.dialog_message_text)
        val confirmBtn = this.findViewById<Button>(R.id.btn_dialog_confirm)
        val cancelBtn = this.findViewById<Button>(R.id.btn_dialog_cancel)
        val layoutContainer = this.findViewById<RelativeLayout>(R.id.dialog_options_container)
        val titleText = this.findViewById<TextView>(R.id.title_text)
        this.setCanceledOnTouchOutside(false)
        val dismissCb = this.dismissAction
        if (dismissCb != null) {
            layoutContainer.setOnClickListener(dismissCb)
        } else {
            layoutContainer.setOnClickListener(DismissClickListener(this, 0))
        }
        titleText.text = this.title
        messageText.text = this.message
        confirmBtn.text = this.positiveText
        // If positiveAction is null, the confirm button gets no handler and does nothing on click.
        confirmBtn.setOnClickListener(this.positiveAction)
        cancelBtn.text = this.negativeText
        // Example: with negativeAction null and negativeText set to a label, the cancel button
        // shows that label and is handled by DismissClickListener(this, 1).
        if (this.negativeAction != null) {
            cancelBtn.setOnClickListener(this.negativeAction)
            return
        } else {
            cancelBtn.setOnClickListener(DismissClickListener(this, 1))
            return
        }
    }
}

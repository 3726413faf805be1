package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import chat.ChatClickListener

class OptionsDialog(context: Context) : Dialog(context) {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var dismissAction: ChatClickListener? = null
    var negativeAction: ChatClickListener? = null
    var positiveAction: ChatClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(1)
        this.window!!.setBackgroundDrawableResource(2131230882)
        this.setContentView(2131558473)
        val messageText = this.findViewById<TextView>(2131362647)
        val confirmBtn = this.findViewById<Button>(2131361946)
        val cancelBtn = this.findViewById<Button>(2131361943)
        val layoutContainer = this.findViewById<RelativeLayout>(2131362408)
        val titleText = this.findViewById<TextView>(2131362669)
        this.setCanceledOnTouchOutside(false)
        // Tapping the container runs dismissAction if it is set, otherwise DismissClickListener
        // case 0.
        val dismissCb = this.dismissAction
        if (dismissCb != null) {
            layoutContainer.setOnClickListener(dismissCb)
        } else {
            layoutContainer.setOnClickListener(DismissClickListener(this, 0))
        }
        titleText.text = this.title
        messageText.text = this.message
        confirmBtn.text = this.positiveText
        // positiveAction has no fallback, so a null leaves the button without a handler.
        confirmBtn.setOnClickListener(this.positiveAction)
        cancelBtn.text = this.negativeText
        // Cancel uses negativeAction when set and falls back to DismissClickListener case 1.
        if (this.negativeAction != null) {
            cancelBtn.setOnClickListener(this.negativeAction)
            return
        } else {
            cancelBtn.setOnClickListener(DismissClickListener(this, 1))
            return
        }
    }
}

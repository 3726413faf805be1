/*
 * Shows a one-button message dialog whose title and message are copied into the layout when the
 * dialog is created. The OK button runs confirmListener, or a SwitchClickListener bound to this
 * dialog with code 1 when no listener is set.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.belnebex.movietrailers.R

class MessageDialog(context: Context) : Dialog(context) {
    var title: String? = null
    var message: String? = null
    var confirmListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        this.setContentView(R.layout.dialog_message)
        val okButton = this.findViewById<Button>(R.id.btn_dialog_ok)
        val titleText = this.findViewById<TextView>(R.id.title_text)
        val messageText = this.findViewById<TextView>(R.id.message_text)
        titleText.text = this.title
        messageText.text = this.message
        // Outside taps do not close it, but the back key still can, because cancelable stays at
        // its default.
        this.setCanceledOnTouchOutside(false)
        if (this.confirmListener == null) {
            okButton.setOnClickListener(SwitchClickListener(this, 1))
        } else {
            okButton.setOnClickListener(this.confirmListener)
        }
    }
}

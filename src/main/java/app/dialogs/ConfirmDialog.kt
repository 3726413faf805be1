/*
 * Builds a two-button confirmation dialog from the title, message and button texts set on it
 * before it is first shown. The confirm button runs positiveListener, and the cancel click goes to
 * a SwitchClickListener built from this dialog and code 2.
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

class ConfirmDialog(context: Context) : Dialog(context) {
    /**
     * These fields are read once, in onCreate, so values set after the dialog is created do not
     * reach the views.
     */
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var positiveListener: View.OnClickListener? = null
    var negativeText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        this.setContentView(R.layout.dialog_confirm)
        val titleText = this.findViewById<TextView>(R.id.title_text)
        val messageText = this.findViewById<TextView>(R.id.dialog_message_text)
        val confirmBtn = this.findViewById<Button>(R.id.btn_dialog_confirm)
        val cancelBtn = this.findViewById<Button>(R.id.btn_dialog_cancel)
        this.setCanceledOnTouchOutside(false)
        titleText.text = this.title
        messageText.text = this.message
        confirmBtn.text = this.positiveText
        // If positiveListener is null, the confirm button has no action.
        confirmBtn.setOnClickListener(this.positiveListener)
        cancelBtn.text = this.negativeText
        cancelBtn.setOnClickListener(SwitchClickListener(this, 2))
    }
}

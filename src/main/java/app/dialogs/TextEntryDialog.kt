/*
 * Shows a text entry dialog whose field is prefilled from prefill and focused for typing. The
 * confirm click goes to a MultiClickListener given code 0, this dialog and the input field, and
 * the cancel click goes to a SwitchClickListener with this dialog and code 0.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import app.callbacks.ProfileCallback
import com.belnebex.movietrailers.R

class TextEntryDialog(context: Context) : Dialog(context) {

    @JvmField var callback: ProfileCallback? = null

    var confirmText: String? = null

    var prefill: String? = null

    var cancelText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        this.setContentView(R.layout.dialog_text_entry)
        val textInput = this.findViewById<EditText>(R.id.dialog_text_input)
        val positiveBtn = this.findViewById<Button>(R.id.btn_dialog_confirm)
        val negativeBtn = this.findViewById<Button>(R.id.btn_dialog_cancel)
        this.setCanceledOnTouchOutside(false)
        // A null prefill leaves the field empty.
        textInput.setText(this.prefill)
        textInput.requestFocus()
        positiveBtn.text = this.confirmText
        positiveBtn.setOnClickListener(MultiClickListener(0, this, textInput))
        negativeBtn.text = this.cancelText
        negativeBtn.setOnClickListener(SwitchClickListener(this, 0))
    }
}

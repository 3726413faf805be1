package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.callbacks.ProfileCallback

/**
 * Set prefill, confirmText, cancelText and callback before show(). onCreate reads them once, so
 * later changes never reach the views.
 */
class TextEntryDialog(context: Context) : Dialog(context) {

    @JvmField var callback: ProfileCallback? = null

    var confirmText: String? = null

    var prefill: String? = null

    var cancelText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
        this.requestWindowFeature(1)
        this.window!!.setBackgroundDrawableResource(2131230863)
        this.setContentView(2131558467)
        val textInput = this.findViewById<EditText>(2131362040)
        val positiveBtn = this.findViewById<Button>(2131361946)
        val negativeBtn = this.findViewById<Button>(2131361943)
        this.setCanceledOnTouchOutside(false)
        textInput.setText(this.prefill)
        textInput.requestFocus()
        positiveBtn.text = this.confirmText
        // The listener holds the EditText and reads its text at click time, not at creation.
        positiveBtn.setOnClickListener(MultiClickListener(0, this, textInput))
        negativeBtn.text = this.cancelText
        negativeBtn.setOnClickListener(SwitchClickListener(this, 0))
    }
}

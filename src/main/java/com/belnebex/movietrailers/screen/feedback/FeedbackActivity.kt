/*
 * Builds a feedback form with a name field, a message field and an image view. Taps on send, the
 * image and back each go to a FeedbackClickListener that differs only by its integer argument. A
 * visual media picker launcher is registered, and FeedbackResultCallback receives its result;
 * imageUri is held on the activity for that flow.
 */
package com.belnebex.movietrailers.screen.feedback

import app.movietrailer.BaseActivity
import callback.FeedbackResultCallback
import app.ui.binding.GenericBindingBase
import feedback.FeedbackClickListener
import util.AttributeHelper
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.belnebex.movietrailers.R

class FeedbackActivity : BaseActivity<GenericBindingBase>() {
    var imageUri: String = ""

    /**
     * These are public lateinit fields so the listeners and callback can reach them; reading one
     * before initViews runs throws.
     */
    lateinit var imgFeedback: ImageView
    private lateinit var btnSend: Button
    lateinit var nameInput: EditText
    lateinit var messageInput: EditText
    private lateinit var rlBack: ImageView

    /**
     * Registration happens as a field initializer, before the activity starts, because the
     * Activity Result API rejects registering once the lifecycle reaches STARTED.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            FeedbackResultCallback(this, 15)
        )

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }


    override fun initViews() {

        imgFeedback = findViewById(R.id.img_feedback)
        nameInput = findViewById(R.id.name_input)
        messageInput = findViewById(R.id.message_input)
        btnSend = findViewById(R.id.btn_send)
        rlBack = findViewById(R.id.backButton)

        btnSend.setOnClickListener(FeedbackClickListener(this, 0))
        imgFeedback.setOnClickListener(FeedbackClickListener(this, 1))
        rlBack.setOnClickListener(FeedbackClickListener(this, 2))

        AttributeHelper.setupContainer(binding.root)
    }
}

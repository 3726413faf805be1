/*
 * Types a model reply into the row's left text one character per run, reposting itself on the
 * handler every 5 ms. Because index is a mutable IntRef, each run continues where the last one
 * stopped. When the end is reached, or when an unfinished run is cancelled, it calls onComplete
 * and enables the chat input again.
 */
package chat

import android.os.Handler
import common.ChatHost
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity
import kotlin.jvm.internal.Ref

class TypingAnimator(
    val index: Ref.IntRef,val fullText: String, val holder: ChatMessageViewHolder, val handler: Handler, val onComplete: (() -> Unit)?, val activityRef: ChatHost, val pendingRunnable: Ref.ObjectRef<Runnable?>): Runnable {
    override fun run() {
        val i = this
        if (i.index.element < i.fullText.length) {
            holder.binding.leftText
                .append(i.fullText[i.index.element].toString())
            i.index.element = i.index.element + 1
            // A 200-character reply needs 200 posts of 5 ms each, so it takes at least one second.
            i.handler.postDelayed(i, 5L)
        } else {
            onComplete?.invoke()
            (activityRef.activity as ChatAiActivity).inputField.isEnabled = true
            // Remove pending callback if running
            pendingRunnable.element?.let { handler.removeCallbacks(it) }
        }
    }

    /**
     * Stops an unfinished animation and runs its end step, so input is enabled again.
     */
    fun cancel() {
        handler.removeCallbacks(this)
        if (index.element < fullText.length) {
            onComplete?.invoke()
            (activityRef.activity as ChatAiActivity).inputField.isEnabled = true
        }
    }
}

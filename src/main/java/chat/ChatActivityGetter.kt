/*
 * Returns a chat activity view when invoked: kind 0 gives the input layout, and any other kind
 * gives the toolbar.
 */
package chat

import com.belnebex.movietrailers.screen.chatai.ChatAiActivity

class ChatActivityGetter(val activity: ChatAiActivity, val kind: Int): () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.getInputLayout()
            else -> activity.getToolbar()
        }
    }
}

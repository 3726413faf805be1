/*
 * Watches the text of a model message bubble while it is being typed out. When the row is the last
 * message and is still marked showing, it scrolls the chat to the end and disables the input
 * field. The adapter installs one watcher per bound row and removes the previous one on rebind.
 */
package chat

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity
import common.ContentAdapter

class ChatTextWatcher(val holder: ChatMessageViewHolder, val adapter: ContentAdapter, val message: ChatMessage) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val position = findItemPosition(holder)
        val totalMessages = adapter.chatMessages.size
        // bindingAdapterPosition is NO_POSITION (-1) for an unbound holder. With 5 messages, only
        // position 4 qualifies.
        if (position == totalMessages-1 && message.isShowing)
        {
            val chatHost = adapter.chatHost
            // With no chatHost set, nothing happens.
            if (chatHost != null) {
                val activity = chatHost.activity as ChatAiActivity
                // Keep the last message in view while it is being typed out
                activity.recyclerView.smoothScrollToPosition((chatHost.adapter as ContentAdapter).itemCount - 1)
                activity.inputField.isEnabled = false
            }
        }
    }
    override fun afterTextChanged(s: Editable?) {}

    private fun findItemPosition(target: RecyclerView.ViewHolder): Int {
        return target.bindingAdapterPosition
    }
}

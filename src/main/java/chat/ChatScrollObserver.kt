package chat

import androidx.recyclerview.widget.RecyclerView
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity

/** Keeps the chat list on its newest row: each inserted row is scrolled into view. */
class ChatScrollObserver(val activity: ChatAiActivity, val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        activity.recyclerView.smoothScrollToPosition(positionStart + itemCount - 1)
    }
}

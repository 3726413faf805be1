package chat

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualLayoutBindingBase

/**
 * Each row holds both layouts; the adapter shows one and hides the other by sender.
 */
class ChatMessageViewHolder(val binding: DualLayoutBindingBase) : RecyclerView.ViewHolder(binding.root) {
    val userLayout: RelativeLayout = binding.rightLayout
    val modelLayout: RelativeLayout = binding.leftLayout
    // The typing animation running in this row, so a rebind can stop it.
    var typingAnimator: TypingAnimator? = null
    // The watcher this row's text has now, so a rebind can remove it.
    var textWatcher: ChatTextWatcher? = null
}

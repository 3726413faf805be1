package app.actions2

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualLayoutBindingBase

/**
 * Each row holds both layouts; the adapter shows one and hides the other by sender.
 */
class ChatMessageViewHolder(val binding: DualLayoutBindingBase) : RecyclerView.ViewHolder(binding.root) {
    val userLayout: RelativeLayout = binding.rlMessageUser
    val modelLayout: RelativeLayout = binding.rlMessageModel
}

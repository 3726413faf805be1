package common

/**
 * What the chat rows reach back to: the chat screen and its adapter (ContentAdapter.host on the
 * chat list).
 */
class ChatHost(@JvmField val activity: Any, @JvmField val adapter: Any, @JvmField val flag: Boolean)

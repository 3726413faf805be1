/*
 * Holds one chat message. The short constructor assigns a random UUID id and sets isShowing to
 * false.
 */
package chat

import java.util.UUID

data class ChatMessage(
    val id: String,
    val text: String,
    val isUser: Boolean,
    var isRead: Boolean,
    var isShowing: Boolean
) {
    constructor(text: String, isUser: Boolean, isRead: Boolean) :
        this(UUID.randomUUID().toString(), text, isUser, isRead, false)
}

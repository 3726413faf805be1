package chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.MappingDispatcher
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.content

/**
 * The chat's transcript and its model. The chat starts from the two greeting turns, which are also
 * the first two rows shown. A reply (or the error text when the model call fails) is added as an
 * unread model row, so the list types it out.
 */
class ChatViewModel : ViewModel() {
    val messages = MutableLiveData<MutableList<ChatMessage>>(
        mutableListOf(
            ChatMessage("Hello Ai", true, true),
            ChatMessage("Great to meet you. What would you like to know?", false, true)
        )
    )

    private val generativeModel = GenerativeModel(modelName = "gemini-1.5-flash", apiKey = "YOUR_API_KEY")

    private val chat = generativeModel.startChat(
        history = listOf(
            content(role = "user") { MappingDispatcher(2).invoke(this) },
            content(role = "model") { MappingDispatcher(3).invoke(this) }
        )
    )

    suspend fun sendMessage(text: String) {
        val reply = try {
            chat.sendMessage(text).text ?: ""
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        messages.value?.add(ChatMessage(reply, false, false))
        messages.value = messages.value
    }
}

// Stand-in for Google's generative AI Kotlin SDK Chat (com.google.ai.client.generativeai): keeps the history it was
// started with; sendMessage fails like GenerativeModel.generateContent, and a failed turn is not added to the history.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.content

class Chat(private val model: GenerativeModel, val history: MutableList<Content> = ArrayList()) {

    suspend fun sendMessage(prompt: Content): GenerateContentResponse {
        val response = model.generateContent(*history.toTypedArray(), prompt)
        history.add(prompt)
        return response
    }

    suspend fun sendMessage(prompt: String): GenerateContentResponse = sendMessage(content { text(prompt) })
}

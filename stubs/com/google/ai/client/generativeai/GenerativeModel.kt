// Stand-in for Google's generative AI Kotlin SDK GenerativeModel (com.google.ai.client.generativeai, not served).
// There is no model here: every generateContent call throws type.ServerException("... not available here"), so the
// app's error path runs. No answer is ever made up.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.ServerException

class GenerativeModel(val modelName: String, val apiKey: String) {

    suspend fun generateContent(prompt: String): GenerateContentResponse =
        throw ServerException("The generative AI model $modelName is not available here")

    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse =
        throw ServerException("The generative AI model $modelName is not available here")

    fun startChat(history: List<Content> = emptyList()): Chat = Chat(this, history.toMutableList())
}

// Stand-in for Google's generative AI Kotlin SDK GenerativeModel (com.google.ai.client.generativeai, not served).
// There is no model here: a chat's every message throws type.ServerException("... not available here"), so the
// app's error path runs. No answer is ever made up.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content

class GenerativeModel(private val modelName: String, apiKey: String) {

    fun startChat(history: List<Content>): Chat = Chat(modelName)
}

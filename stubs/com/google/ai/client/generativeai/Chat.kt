// Stand-in for Google's generative AI Kotlin SDK Chat (com.google.ai.client.generativeai): sendMessage fails, as there
// is no model here (see GenerativeModel).
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.ServerException

class Chat internal constructor(private val modelName: String) {

    suspend fun sendMessage(prompt: String): GenerateContentResponse =
        throw ServerException("The generative AI model $modelName is not available here")
}

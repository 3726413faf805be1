// Stand-in for Google's generative AI Kotlin SDK Chat (com.google.ai.client.generativeai): keeps the history, and
// answers each message with a text of its own, built from the message and its turn in the history and marked as the
// stand-in's answer. It throws only while a test has set GenerativeModel.testFailure.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.ServerException
import com.google.ai.client.generativeai.type.content

class Chat internal constructor(private val modelName: String, private val history: MutableList<Content>) {

    suspend fun sendMessage(prompt: String): GenerateContentResponse {
        if (GenerativeModel.testFailure) throw ServerException("The generative AI model $modelName is not available here")
        val turn = history.count { it.role == "user" } + 1
        val answer = "[Stand-in answer, no model here] Turn $turn, you asked: \"$prompt\""
        history.add(content { text(prompt) })
        history.add(content(role = "model") { text(answer) })
        return GenerateContentResponse(answer)
    }
}

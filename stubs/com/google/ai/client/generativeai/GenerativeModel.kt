// Stand-in for Google's generative AI Kotlin SDK GenerativeModel (com.google.ai.client.generativeai, not served).
// No model can be reached here: a chat's answers are made by the stand-in from each message and the chat's
// history (see Chat). A test's own setTestFailure(true) makes every message throw type.ServerException instead.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content

class GenerativeModel(private val modelName: String, apiKey: String) {

    fun startChat(history: List<Content>): Chat = Chat(modelName, history.toMutableList())

    companion object {
        /** While true (set only by a test), every chat message fails as an unreachable model would. */
        @JvmStatic var testFailure = false
    }
}

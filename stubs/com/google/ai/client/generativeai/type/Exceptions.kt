// Stand-in for Google's generative AI Kotlin SDK exceptions GoogleGenerativeAIException and ServerException
// (com.google.ai.client.generativeai.type); ServerException is what every stand-in model call throws.
package com.google.ai.client.generativeai.type

sealed class GoogleGenerativeAIException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

class ServerException(message: String, cause: Throwable? = null) : GoogleGenerativeAIException(message, cause)

// Stand-in for Google's generative AI Kotlin SDK exception ServerException (com.google.ai.client.generativeai.type);
// it is what every stand-in chat message throws.
package com.google.ai.client.generativeai.type

class ServerException(message: String) : RuntimeException(message)

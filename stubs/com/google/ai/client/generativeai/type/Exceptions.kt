// Stand-in for Google's generative AI Kotlin SDK exception ServerException (com.google.ai.client.generativeai.type);
// a stand-in chat message throws it only while a test has set GenerativeModel.testFailure.
package com.google.ai.client.generativeai.type

class ServerException(message: String) : RuntimeException(message)

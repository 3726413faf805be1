// Stand-in for Google's generative AI Kotlin SDK GenerateContentResponse (com.google.ai.client.generativeai.type):
// the text of the stand-in model's answer.
package com.google.ai.client.generativeai.type

class GenerateContentResponse(val text: String?)

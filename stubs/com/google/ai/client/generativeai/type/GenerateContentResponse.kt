// Stand-in for Google's generative AI Kotlin SDK GenerateContentResponse (com.google.ai.client.generativeai.type);
// the stand-in model never returns one.
package com.google.ai.client.generativeai.type

class GenerateContentResponse(val text: String?)

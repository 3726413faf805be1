// Stand-in for Google's generative AI Kotlin SDK Part and TextPart (com.google.ai.client.generativeai.type).
package com.google.ai.client.generativeai.type

interface Part

class TextPart(val text: String) : Part

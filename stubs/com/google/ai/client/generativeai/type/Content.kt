// Stand-in for Google's generative AI Kotlin SDK Content, Content.Builder and content { } (com.google.ai.client.generativeai.type).
package com.google.ai.client.generativeai.type

class Content @JvmOverloads constructor(val role: String? = "user", val parts: List<Part>) {

    class Builder {
        var role: String? = "user"
        var parts: MutableList<Part> = arrayListOf()

        fun text(text: String): Builder = apply { parts.add(TextPart(text)) }

        fun build(): Content = Content(role, parts)
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.role = role
    builder.init()
    return builder.build()
}

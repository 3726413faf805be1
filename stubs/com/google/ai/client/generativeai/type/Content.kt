// Stand-in for Google's generative AI Kotlin SDK Content, Content.Builder and content { } (com.google.ai.client.generativeai.type):
// a turn of a chat, its role and its text.
package com.google.ai.client.generativeai.type

class Content internal constructor(val role: String?, val text: String) {

    class Builder {
        internal var role: String? = "user"
        private val text = StringBuilder()

        fun text(text: String): Builder = apply { this.text.append(text) }

        fun build(): Content = Content(role, text.toString())
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()

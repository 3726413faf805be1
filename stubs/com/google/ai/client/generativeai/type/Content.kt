// Stand-in for Google's generative AI Kotlin SDK Content, Content.Builder and content { } (com.google.ai.client.generativeai.type);
// the stand-in has no model to read a prompt, so a Content keeps nothing.
package com.google.ai.client.generativeai.type

class Content internal constructor() {

    class Builder {
        fun text(text: String): Builder = this

        fun build(): Content = Content()
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content = Content.Builder().apply(init).build()

/*
 * Fills a Content.Builder, received as the argument, with one fixed text line chosen by kind: kind
 * 2 adds a greeting and kind 3 adds a reply. Other kinds leave the builder untouched, and all
 * kinds return Unit.
 */
package app.dispatch

import com.google.ai.client.generativeai.type.Content

class MappingDispatcher(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val unitResult = Unit

        when (kind) {
            2 -> {
                val content = arg as Content.Builder
                content.text("Hello Ai")
                return unitResult
            }

            3 -> {
                val content = arg as Content.Builder
                content.text("Great to meet you. What would you like to know?")
                return unitResult
            }
        }
        return unitResult
    }
}

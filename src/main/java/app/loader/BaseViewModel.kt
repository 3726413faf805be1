package app.loader

import android.content.Context
import app.movietrailer.AuthHost

/**
 * Base of the screen view models. initialize() runs from the constructor, so what it sets is
 * ready as soon as the view model is built.
 */
abstract class BaseViewModel(
    @JvmField val context: Context,
    @JvmField val host: AuthHost
) {
    init {
        initialize()
    }

    open fun initialize() {
    }
}

package chat

import androidx.lifecycle.Observer

/** Hands each value the LiveData delivers to fn. */
class ChatObserver(val fn: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fn(value)
    }
}

package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Works because a suspend function object also accepts a trailing Continuation argument.
 */
object EmitHolder {
    // The emit reference seen as a plain function that takes its continuation explicitly
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val emitFunction: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        EmitReference as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}

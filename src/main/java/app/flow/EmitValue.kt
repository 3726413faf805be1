/*
 * Suspends until the given collector has taken the single value from its emit.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

suspend fun EmitValue(
    value: Any?,
    collector: FlowCollector<Any?>
) {

    collector.emit(value)
}

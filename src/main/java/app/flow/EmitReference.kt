/*
 * A suspending function object whose invoke forwards the value to the collector's emit.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

object EmitReference : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) =
        collector.emit(value)
}

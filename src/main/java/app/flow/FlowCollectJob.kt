/*
 * Feeds a producer's source into a producer scope, either by running the source against the scope
 * or by collecting it as a flow.
 */
package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
suspend fun FlowCollectJob(
    scope: ProducerScope<Any?>,
    flowProducer: FlowProducer
) {
    // Kind 0 means source is a suspend block run with scope as receiver; any other kind casts
    // source to a Flow and collects it through a SendingCollector on scope.
    when (flowProducer.kind) {
        0 -> (flowProducer.source as suspend ProducerScope<Any?>.() -> Unit).invoke(scope)
        else -> (flowProducer.source as Flow<Any?>).collect(SendingCollector(scope))
    }
}

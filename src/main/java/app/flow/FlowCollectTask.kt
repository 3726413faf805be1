/*
 * Collects the producer's source, cast to a Flow, straight into the given collector, suspending
 * until that flow completes.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun FlowCollectTask(
    collector: FlowCollector<Any?>,
    flowProducer: FlowProducer
) {
    (flowProducer.source as Flow<Any?>).collect(collector)
}

/*
 * Starts a producer coroutine that fills a channel from the producer's source, then re-emits
 * everything from that channel into the collector.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

suspend fun ProduceFlowCollector(
    collector: FlowCollector<Any?>,
    flowProducer: FlowProducer,
    scope: CoroutineScope,
) {
    val capacity = flowProducer.capacity
    // An optional channel (-3) is produced as a buffered one (-2)
    val produceCapacity = if (capacity == -3) -2 else capacity
    val channel = Channel<Any?>(produceCapacity, flowProducer.onBufferOverflow)
    // The new coroutine's context merges the scope's context with the producer's own context, and
    // the channel becomes its output.
    val coroutine = ProducerCoroutine(scope.newCoroutineContext(flowProducer.context), channel)
    // ATOMIC start makes FlowCollectJob begin running even if the job is cancelled before it is
    // first dispatched.
    coroutine.start(CoroutineStart.ATOMIC, coroutine) {
        FlowCollectJob(this, flowProducer)
    }
    // Receives from the producer until its channel closes; a failure or cancellation in the
    // producer surfaces here.
    collector.emitAll(coroutine)
}

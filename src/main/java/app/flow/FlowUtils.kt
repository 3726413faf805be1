/*
 * Holds a shared marker object and a helper that runs a suspend block inside another coroutine
 * context on the caller's thread.
 */
package app.flow

import app.support.Marker
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

object FlowUtils {

    /**
     * Shared marker instance that code can compare against by identity.
     */
    @JvmField
    val NULL = Marker("NULL", 2)

    /**
     * Runs [block] with [value] directly in [context], with the thread context updated for
     * [countOrElement] and restored afterwards, without dispatching.
     */
    suspend fun <V, T> callInContext(
        context: CoroutineContext,
        value: V,
        countOrElement: Any?,
        block: suspend (V) -> T
    ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
        val oldState = updateThreadContext(context, countOrElement)
        try {
            // Returns either the block's result at once or the suspension marker, which
            // suspendCoroutineUninterceptedOrReturn passes back so the caller stays suspended
            // until the wrapping continuation resumes it.
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
        } finally {
            // Runs even when the block throws, so the thread's context never keeps the temporary
            // state after this call returns.
            restoreThreadContext(context, oldState)
        }
    }
}

/*
 * Turns a one-argument callback into one of five actions, picked by the kind fixed at
 * construction. target and callback are stored untyped and cast only inside invoke, so a pair that
 * does not match the chosen kind fails with ClassCastException when invoked, not when constructed.
 */
package app.internal.async

import actor.ChannelRef
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import store.CoroutineHolder

/**
 * One-argument callback whose behaviour is selected by [kind]:
 * 0 removes a pending runnable, 1 forwards a completion to a future completer,
 * 2 drains a closed message queue, 3 chains two callbacks, anything else merges headers.
 */
class CallbackWrapper(
  kind: Int,
  target: Any?,
  callback: Any?,
) : (Any?) -> Unit {
  val kind = kind
  val target = target
  val callback = callback

  @OptIn(ExperimentalCoroutinesApi::class)
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(arg: Any?) {
    when (kind) {
      0 -> (target as HandlerHolder).handler.removeCallbacks(callback as RemovableRunnable)
      1 -> {
        val cause = arg as Throwable?
        val completer = target as CallbackToFutureAdapter.Completer<Any?>
        // A null cause means normal completion, and a CancellationException cancels the future
        // instead of failing it.
        if (cause != null) {
          if (cause is CancellationException) {
            completer.setCancelled()
          } else {
            completer.setException(cause)
          }
        } else {
          // The deferred must already be completed here, because getCompleted throws
          // IllegalStateException otherwise.
          val value = (callback as Deferred<*>).getCompleted()
          completer.set(value)
        }
      }
      2 -> {
        val cause = arg as Throwable?
        (target as (Throwable?) -> Unit).invoke(cause)
        val channel = (callback as ChannelRef).channel as Channel<*>
        // Closing before draining makes later sends fail, while elements already buffered can
        // still be received below.
        channel.close(cause)

        // Fail every message that is still queued.
        while (true) {
          // tryReceive fails once the buffer is empty, which ends the loop.
          val message = channel.tryReceive().getOrNull() ?: break
          (message as CoroutineHolder).deferred.completeExceptionally(
            cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
          )
        }
      }
      3 -> {
        (target as ((Any?) -> Unit)?)?.invoke(arg)

        (callback as (Any?) -> Unit).invoke(arg)
      }
      else -> {
        val headers = arg as HeadersBuilder
        // The target headers go in first, so their values come before the content's values for the
        // same name.
        headers.appendAll(target as Headers)
        headers.appendAll((callback as OutgoingContent).headers)
      }
    }
  }
}

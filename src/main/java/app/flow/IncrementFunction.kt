/*
 * A fold step that adds one per context element, counting them: folding three elements from 0
 * gives 3.
 */
package app.flow

import kotlin.coroutines.CoroutineContext

object IncrementFunction : (Int, CoroutineContext.Element) -> Int {

    internal const val INCREMENT = 1
    override fun invoke(count: Int, element: CoroutineContext.Element): Int = count + INCREMENT
}

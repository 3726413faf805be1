/*
 * Builds an asynchronous main-thread Handler through reflection when the companion first loads.
 */
package app.internal.async

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlers private constructor() {
  companion object {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
      // Falls back to null when the async main handler cannot be created.
      val mainHandlerHolder = runCatching {
        HandlerHolder(createAsyncHandler(Looper.getMainLooper()), false)
      }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
      // Looks up Handler.createAsync(Looper) by name, and any exception from the lookup or the
      // call is absorbed by runCatching in init.
      val createAsyncMethod = Handler::class.java.getDeclaredMethod(
        "createAsync",
        Looper::class.java,
      )
      return createAsyncMethod.invoke(null, looper) as Handler
    }
  }
}

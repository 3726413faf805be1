/*
 * Routes Handler messages to one of several jobs, chosen once by mode, while target holds the
 * object that job works on. Mode 0 drains a PendingMessageQueue, and mode 1 feeds input buffers
 * and parameters to a CodecWrapper's MediaCodec. Mode 2 turns session-update messages into
 * coroutines on a BackgroundDispatcher, and every other mode forwards dialog button clicks and
 * dismissals. The runtime type of target must match the mode, since each branch casts it without
 * checking.
 */
package app.handlers

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import concurrency.CoroutineBuilders
import dispatch.BackgroundDispatcher
import java.lang.ref.WeakReference
import media.CodecWrapper
import media.QueuedBuffer
import messaging.PendingEntry
import sessions.SessionUpdateAction

class DispatchHandler : Handler {
    /**
     * Fixed at construction; 0, 1 and 2 select their own branches in handleMessage, and any other
     * value, such as the default 3, selects the dialog branch.
     */
    val mode: Int
    var target: Any? = null

    /**
     * Binds to the calling thread's Looper through the deprecated no-argument Handler constructor,
     * which throws if that thread has no Looper. target stays null, so until it is set only what 1
     * messages work, because they use msg.obj alone.
     */
    constructor() : super() {
        this.mode = 3
    }

    constructor(value: Any?, defaultImpl: Looper?, extra: Int) : super(defaultImpl) {
        this.mode = extra
        this.target = value
    }

    @Suppress("DEPRECATION")
    constructor(value: BackgroundDispatcher) : super(Looper.getMainLooper()) {
        this.mode = 2
        this.target = value
    }

    @Suppress("DEPRECATION")
    override fun handleMessage(msg: Message) {
        when (this.mode) {
            0 -> {
                if (msg.what == 1) {
                    val queue = this.target as PendingMessageQueue
                    while (true) {
                        val size: Int
                        val pendingEntries: Array<PendingEntry>
                        // The copy and the clear happen together under queue.lock, so an entry
                        // added by another thread lands either in this copy or in a later drain,
                        // never in both.
                        synchronized(queue.lock) {
                            size = queue.pending.size
                            if (size <= 0) return
                            val entries = queue.pending.toTypedArray()
                            queue.pending.clear()
                            pendingEntries = entries
                        }
                        if (size <= 0) return
                        val n = pendingEntries[0]
                        throw NullPointerException()
                    }
                } else {
                    super.handleMessage(msg)
                    return
                }
            }
            1 -> {
                val codecWrapper = this.target as CodecWrapper
                val what = msg.what
                // msg.what selects the codec action: 1 queues a plain input buffer, 2 queues a
                // secure one, 3 signals the flusher, 4 applies a Bundle of parameters, and
                // anything else is stored as an error. Only 1 and 2 yield a buffer to recycle.
                val queuedBuffer = if (what != 1) {
                    if (what != 2) {
                        if (what != 3) {
                            if (what != 4) {
                                val pendingException = codecWrapper.pendingException
                                // Example: an unknown what of 7 records
                                // IllegalStateException("7").
                                val exception = IllegalStateException(msg.what.toString())
                                // keeps only the first reported exception
                                while (!pendingException.compareAndSet(null, exception) && pendingException.get() == null) {
                                }
                                null
                            } else {
                                val obj = msg.obj as Bundle
                                try {
                                    // A codec failure is recorded in pendingException instead of
                                    // propagating out of handleMessage.
                                    codecWrapper.mediaCodec.setParameters(obj)
                                } catch (exception: RuntimeException) {
                                    val pendingException = codecWrapper.pendingException
                                    while (!pendingException.compareAndSet(null, exception) && pendingException.get() == null) {
                                    }
                                }
                                null
                            }
                        } else {
                            codecWrapper.flusher.signal()
                            null
                        }
                    } else {
                        val queuedBuffer1 = msg.obj as QueuedBuffer
                        val index = queuedBuffer1.index
                        val info = queuedBuffer1.info
                        val presentationTimeUs = queuedBuffer1.presentationTimeUs
                        val flags = queuedBuffer1.flags
                        try {
                            // Secure queueing is serialized on the class-wide CodecWrapper.lock,
                            // while plain queueing under what 1 is not.
                            synchronized(CodecWrapper.lock) {
                                codecWrapper.mediaCodec.queueSecureInputBuffer(
                                    index,
                                    0,
                                    info,
                                    presentationTimeUs,
                                    flags
                                )
                            }
                        } catch (exception2: RuntimeException) {
                            val pendingException = codecWrapper.pendingException
                            while (!pendingException.compareAndSet(null, exception2) && pendingException.get() == null) {
                            }
                        }
                        queuedBuffer1
                    }
                } else {
                    val queuedBuffer2 = msg.obj as QueuedBuffer
                    val index2 = queuedBuffer2.index
                    val size2 = queuedBuffer2.size
                    val presentationTimeUs2 = queuedBuffer2.presentationTimeUs
                    val flags2 = queuedBuffer2.flags
                    try {
                        codecWrapper.mediaCodec.queueInputBuffer(
                            index2,
                            0,
                            size2,
                            presentationTimeUs2,
                            flags2
                        )
                    } catch (r05: RuntimeException) {
                        val pendingException = codecWrapper.pendingException
                        while (!pendingException.compareAndSet(null, r05) && pendingException.get() == null) {
                        }
                    }
                    queuedBuffer2
                }
                // The buffer goes back to CodecWrapper.pool even when queueing failed, and it is
                // added while holding the pool's own monitor.
                if (queuedBuffer != null) {
                    val pool = CodecWrapper.pool
                    synchronized(pool) {
                        pool.add(queuedBuffer)
                    }
                    return
                }
                return
            }
            2 -> {
                if (msg.what == 3) {
                    // This value is kept when msg.data or its SessionUpdateExtra entry is missing.
                    var string: String? = ""
                    val newConfiguration = msg.data
                    if (newConfiguration != null) {
                        val r0 = newConfiguration.getString("SessionUpdateExtra")
                        if (r0 != null) {
                            string = r0
                        }
                    }
                    Log.d(
                        "SessionLifecycleClient",
                        "Session update received."
                    )
                    val dispatcher = this.target as BackgroundDispatcher
                    // Launches SessionUpdateAction with the received string in a scope built from
                    // the dispatcher; handleMessage returns without waiting for it.
                    CoroutineBuilders.launch(
                        CoroutineBuilders.scopeOf(dispatcher),
                        null,
                        SessionUpdateAction(string, null),
                        3
                    )
                    return
                }
                // Any what other than 3 is logged as unexpected and then passed to the base
                // Handler.
                Log.w(
                    "SessionLifecycleClient",
                    "Received unexpected event from the SessionLifecycleService: ".plus(msg)
                )
                super.handleMessage(msg)
                return
            }
            else -> {
                val what2 = msg.what
                // -1, -2 and -3 are DialogInterface's BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. The listener in msg.obj receives the dialog held weakly in
                // target, or null once that dialog has been collected, together with the button
                // code.
                if (what2 == -3 || what2 == -2 || what2 == -1) {
                    val ref = this.target as WeakReference<*>
                    ((msg.obj) as DialogInterface.OnClickListener).onClick(
                        (ref).get() as DialogInterface?,
                        (msg.what)
                    )
                    return
                } else if (what2 == 1) {
                    (msg.obj as DialogInterface).dismiss()
                    return
                } else {
                    // Any other what in this branch is dropped without reaching the base Handler.
                    return
                }
            }
        }
    }
}

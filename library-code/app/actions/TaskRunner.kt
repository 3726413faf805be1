// Library code that src/main/java/app/actions/TaskRunner.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-8
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

// lines 9-11
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

// lines 12-13
import androidx.lifecycle.G_2
import androidx.lifecycle.n_2

// line 14
import androidx.media3.ui.PlayerView

// lines 17-26
import app.ui.playvideos.VideoController
import app.ui.playvideos.VideoPlayer
import audio.Preconditions
import audio.SessionMessage
import bandwidth.EstimatorHolder
import billing.StorageArgs
import codec.CountingLatch
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

// lines 28-61
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar
import common.EstimatorRef
import common.HandlerWrapper
import common.Logs
import common.Util
import component.Dispatcher
import component.PendingRunnable
import credentials.CredentialException
import endicons.DropdownController
import endicons.DropdownMenuHelper
import exoplayer.AudioSession
import exoplayer.ExoPlaybackException
import exoplayer.ExoPlayerImplInternal
import exoplayer.NoisyReceiver
import exoplayer.PlayerMessage
import exoplayer.RendererBinding
import keys.EventStore
import keys.Uploader
import messaging.IntentTimeout
import metadata.EventSender
import playback.PlayerState
import playback.PlayerTimer
import selector.SelectorLauncher
import sheets.SideSheetSettler
import state.DeferredState
import strings.CaseUtils
import video.VideoOutput
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// lines 68-69
     * throws ClassCastException. Values with no branch of their own fall to else and are treated
     * as a TextInputLayout.

// lines 77-82
    constructor(player: ExoPlayerImplInternal, msg: PlayerMessage) {
        // This constructor always uses kind 5, the message-delivery branch.
        kind = 5
        payload = msg
    }


// lines 86-142
    }

    /**
     * Does nothing once the latch is released. Starting from 2, the first call leaves 1 and
     * returns, and the second reaches 0 and completes. A count pushed below 0 records an
     * IllegalStateException instead of completing.
     */
    private fun decrementLatch() {
        val cdl = payload as CountingLatch
        synchronized(cdl.lock) {
            if (!cdl.released) {
                val newCount = cdl.count - 1
                cdl.count = newCount
                if (newCount > 0) {
                    return
                }
                if (newCount < 0) {
                    val e = IllegalStateException()
                    // Re-entering the monitor already held on cdl.lock does not block on the JVM.
                    synchronized(cdl.lock) { cdl.throwable = e }
                    return
                } else {
                    cdl.complete()
                    return
                }
            }
        }
    }

    /**
     * The snapshot and the clearing of the mark happen under the params lock. The save runs
     * outside it.
     */
    private fun writeQueuedEvents() {
        val params = payload as StorageArgs
        val pending = params.pending as AtomicReference<Any?>
        var events: Map<String, String>? = null
        pending.set(null)
        synchronized(params) {
            if ((params.source as AtomicMarkableReference<*>).isMarked) {
                val store = (params.source as AtomicMarkableReference<*>).reference as EventStore
                synchronized(store) {
                    // Copied under the store's lock, so later changes to store.events cannot alter
                    // the map being saved.
                    events = Collections.unmodifiableMap(HashMap(store.events))
                }
                val ref = params.source as AtomicMarkableReference<Any?>
                // Keeps the same store but clears the mark, so it is not saved again until it is
                // marked once more.
                ref.set(ref.reference as EventStore, false)
            }
        }
        // events stays null when the source was not marked, and nothing is saved.
        if (events != null) {
            val metadata = params.metadata as EventSender
            (metadata.uploader as Uploader).saveEvents(metadata.sessionId as String?, events!!, params.isInternal)
        }

// lines 164-286
            1 -> {
                val eventMonitor = payload as EstimatorRef
                val eventStore = eventMonitor.ref.get() as EstimatorHolder?
                if (eventStore != null) {
                    val networkType = eventMonitor.provider.networkType()
                    val estimator = eventStore.estimator
                    synchronized(estimator) {
                        val previousType = estimator.networkType
                        // Acts only when no type is stored yet (0) or reset is allowed, and then
                        // only if the type changed or the country is still unknown.
                        if ((previousType == 0 || estimator.resetOnNetworkTypeChange) &&
                            (previousType != networkType || estimator.countryCode == null)
                        ) {
                            estimator.networkType = networkType
                            // For types 0, 1 and 8 only the stored type changes. The bitrate and
                            // sample state are left as they were.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (estimator.countryCode == null) {
                                    val context = estimator.context
                                    val apiVersion = Util.SDK_INT
                                    // Country from the mobile network, else from the default locale.
                                    var networkCountryIso: String? = null
                                    val systemService =
                                        if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                                    if (systemService != null) {
                                        networkCountryIso = systemService.networkCountryIso
                                    }
                                    // Falls back to the default locale when there is no
                                    // TelephonyManager or its ISO is empty. Either way the code is
                                    // upper-cased.
                                    val countryCode = if (systemService != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        CaseUtils.toUpperCase(networkCountryIso)
                                    } else {
                                        CaseUtils.toUpperCase(Locale.getDefault().country)
                                    }
                                    estimator.countryCode = countryCode
                                }
                                estimator.bitrateEstimate = estimator.initialBitrateFor(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Reports the time since the sample started only while streams are
                                // open. For example, a start at 10000 and now at 12500 reports
                                // 2500, with 0 reported when no streams are open. All counters are
                                // then reset for the new type.
                                estimator.notifyBandwidthSample(
                                    if (estimator.streamCount > 0) (elapsedRealtime - estimator.sampleStartTimeMs).toInt() else 0,
                                    estimator.sampleBytes,
                                    estimator.bitrateEstimate
                                )
                                estimator.sampleStartTimeMs = elapsedRealtime
                                estimator.sampleBytes = 0L
                                estimator.totalBytes = 0L
                                estimator.totalElapsedTimeMs = 0L
                                val window = estimator.slidingWindow
                                window.samples.clear()
                                window.sortOrder = -1
                                window.nextSampleIndex = 0
                                window.totalWeight = 0
                            }
                        }
                    }
                }
            }
            2 -> {
                val updateMonitor = payload as StorageArgs
                // source must be a non-null Context. unregisterReceiver throws
                // IllegalArgumentException if the receiver isn't registered.
                val context = updateMonitor.source as Context?
                context!!.unregisterReceiver(updateMonitor.pending as NoisyReceiver?)
            }
            3 -> {
                val playerRepository = payload as NoisyReceiver
                if (playerRepository.manager.isBound) {
                    playerRepository.listener.player
                        .applyPlaybackState(3, false)
                }
            }
            4 -> {
                val backoffManager = payload as AudioSession
                val inputMonitor = backoffManager.sessionState
                val context = backoffManager.context
                val apiVersion = Util.SDK_INT
                // The new id is stored and also posted through the handler as a SessionMessage.
                val audioSessionId = Preconditions.getAudioManager(context).generateAudioSessionId()
                inputMonitor.sessionId = audioSessionId
                (inputMonitor.destination as HandlerWrapper).post(SessionMessage(1, inputMonitor, audioSessionId))
            }
            5 -> {
                val videoPlayer = payload as PlayerMessage
                try {
                    synchronized(videoPlayer) {}
                    try {
                        videoPlayer.target.deliver(videoPlayer.type, videoPlayer.payload)
                    } finally {
                        // Marked processed whether or not delivery throws.
                        videoPlayer.markProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logs.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // Logged first, then rethrown unchecked, so the failure escapes run().
                    throw RuntimeException(e)
                }
            }
            6 -> {
                val playerRepository = payload as PlayerTimer
                // 300000 ms is 5 minutes. Reaching it requests a render and restarts the count
                // from 0.
                if (playerRepository.elapsedMs >= 300000L) {
                    (playerRepository.controller.state as PlayerState).renderRequested = true
                    playerRepository.elapsedMs = 0L
                }
            }
            7 -> {
                val videoPlayer = payload as VideoController
                videoPlayer.setPlaying(false)
            }
            8 -> {
                val repo = payload as VideoPlayer
                repo.release()
            }

// lines 287-289
            9 -> {
                val playerView = payload as PlayerView
                playerView.invalidate()

// lines 290-314
            }
            10 -> {
                val deferredState = payload as DeferredState
                // The queue is locked so it cannot change while being joined. Queue a, b with
                // separator "," stores "a,b,", trailing separator included. commit() writes
                // synchronously on this thread.
                synchronized(deferredState.queue as ArrayDeque<*>) {
                    val editor = (deferredState.prefs as SharedPreferences).edit()
                    val key = deferredState.destination as String?
                    val sb = StringBuilder()
                    for (s in deferredState.queue as ArrayDeque<String>) {
                        sb.append(s)
                        sb.append(deferredState.separator as String?)
                    }
                    editor.putString(key, sb.toString()).commit()
                }
            }
            11 -> {
                val eventLogger = payload as IntentTimeout
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + eventLogger.intent.action + " finishing."
                )
                // trySetResult does not throw if the task has already completed.
                eventLogger.completion.trySetResult(null)

// lines 333-382
            13 -> decrementLatch()
            14 -> {
                val libraryVideoHandler = payload as CarouselLayoutManager
                libraryVideoHandler.o0()
            }
            15 -> writeQueuedEvents()
            16 -> {
                val storage = payload as VideoOutput
                val surface = storage.surface
                // Renderers are detached before the surface is released, so none is left holding a
                // released surface.
                if (surface != null) {
                    val renderers = storage.renderers as CopyOnWriteArrayList<RendererBinding>
                    for (rendererHolder in renderers) {
                        rendererHolder.renderer
                            .setOutputSurface(null)
                    }
                }
                val st = storage.surfaceTexture
                if (st != null) {
                    st.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Nulling both makes a second run a no-op.
                storage.surfaceTexture = null
                storage.surface = null
            }
            17 -> {
                val playerViewModel = payload as G_2
                val registry = playerViewModel.f
                if (playerViewModel.b == 0) {
                    playerViewModel.c = true
                    registry.d(n_2.ON_PAUSE)
                }
                if (playerViewModel.a == 0 && playerViewModel.c) {
                    registry.d(n_2.ON_STOP)
                    playerViewModel.d = true
                }
            }
            18 -> {
                val credentialManagerLauncher = payload as SelectorLauncher
                credentialManagerLauncher.pendingResult().fail(
                    CredentialException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.",
                        4
                    )
                )
            }

// lines 383-391
            19 -> {
                val root = payload as View
                val imm = ContextCompat.getSystemService(
                    root.context,
                    InputMethodManager::class.java
                )
                // !! throws if the service is unavailable.
                imm!!.showSoftInput(root, 1)
            }

// lines 392-445
            20 -> {
                val searchIntentReceiver = payload as YouTubePlayerSeekBar
                searchIntentReceiver.f.setText("")
            }
            21 -> {
                val networkMonitor = payload as PendingRunnable
                val pending = networkMonitor.pending
                // Runs the pending task once, then clears it. If run() throws, pending stays set.
                if (pending != null) {
                    pending.run()
                    networkMonitor.pending = null
                }
            }
            22 -> {
                val dispatcher = payload as Dispatcher
                Dispatcher.dispatch(dispatcher)
            }
            23 -> {
                val feedbackDialog = payload as com.google.android.material.timepicker.e_2
                feedbackDialog.m()
            }
            24 -> {
                val bluetoothMonitor = payload as com.google.firebase.storage.p_2
                try {
                    bluetoothMonitor.j()
                } finally {
                    // a() runs even when j() throws.
                    bluetoothMonitor.a()
                }
            }
            25 -> {
                val behavior = payload as SideSheetSettler
                // Cleared before the check. settleTo is called again only while the drag helper
                // reports the settle is still moving.
                behavior.isSettling = false
                val sideSheetBehavior = behavior.behavior as SideSheetBehavior<*>
                val viewDragHelper = sideSheetBehavior.i
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    behavior.settleTo(behavior.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(behavior.targetState)
                }
            }
            26 -> {
                val dropdown = payload as DropdownController
                dropdown.animateIcon(true)
            }
            27 -> {
                val view = payload as DropdownMenuHelper
                val isShowing = view.dropdown.isPopupShowing
                view.setPopupState(isShowing)
                // Records the popup state after it has been applied.
                view.popupWasShowing = isShowing
            }

// lines 448-449
                val deviceRepository = payload as TextInputLayout
                deviceRepository.d.requestLayout()

/*
 * A Handler that does one of two jobs, chosen by its constructor and recorded in kind. Built with
 * a ReceiverRegistry, it drains the registry's pending broadcasts on message 1 and calls each
 * receiver still registered. Built with a coroutine context, it runs on the main looper and turns
 * message 3 into a ReportEvent coroutine carrying the session update text. Any other message goes
 * to the base Handler.
 */
package app.session

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.util.ErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sessions.ReportEvent

class SessionLifecycleHandler : Handler {
    // 0: delivers the registry's pending broadcasts, 1: forwards session updates
    val kind: Int
    /**
     * Holds the ReceiverRegistry for kind 0 or the CoroutineContext for kind 1; handleMessage
     * casts it back according to kind.
     */
    val target: Any

    constructor(registry: ReceiverRegistry, looper: Looper) : super(looper) {
        kind = 0
        target = registry
    }

    constructor(backgroundDispatcher: CoroutineContext) : super(Looper.getMainLooper()) {
        kind = 1
        target = backgroundDispatcher
    }

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                if (message.what == 1) {
                    val self = target as ReceiverRegistry
                    while (true) {
                        val size: Int
                        val pendingCopy: Array<ErrorHandler>
                        // The pending list is copied and cleared under the registry lock, so new
                        // broadcasts can be queued while receivers run outside it. The loop
                        // repeats until a locked check finds the list empty.
                        synchronized(self.lock) {
                            size = self.pending.size
                            if (size <= 0) {
                                return
                            }
                            pendingCopy = self.pending.toTypedArray()
                            self.pending.clear()
                        }
                        for (j in 0 until size) {
                            val pendingIntent = pendingCopy[j]
                            val n = pendingIntent.receivers.size
                            for (i in 0 until n) {
                                val ri = pendingIntent.receivers[i] as NavigateBackCallback
                                // Receivers flagged as removed after the broadcast was queued are
                                // skipped.
                                if (!ri.removed) {
                                    ri.receiver.onReceive(self.context, pendingIntent.intent as Intent)
                                }
                            }
                        }
                    }
                } else {
                    super.handleMessage(message)
                }
            }

            else -> {
                if (message.what == 3) {
                    val data: Bundle? = message.data
                    // A missing bundle or a missing extra both give an empty update string.
                    val updateInfo: String = data?.getString("SessionUpdateExtra") ?: ""
                    Log.d("SessionLifecycleClient", "Session update received: $updateInfo")

                    CoroutineScope(target as CoroutineContext).launch(block = ReportEvent(updateInfo, null))
                } else {
                    Log.w(
                        "SessionLifecycleClient",
                        "Received unexpected event from the SessionLifecycleService: $message"
                    )
                    super.handleMessage(message)
                }
            }
        }
    }
}

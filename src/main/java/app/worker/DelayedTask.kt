/*
 * Runs one deferred action chosen by an integer code. What target, extra and num mean depends on
 * that code, and the secondary constructors fix the code and place their arguments into those
 * three fields. Code 0 times out a pending future, code 1 updates the shared session state held in
 * SessionTracker, and code 5 reports an output event through a player's analytics and listeners.
 * Codes 2 to 4 forward the fields to static helpers, and any other code (the crash reporter
 * constructor uses 6) writes a log entry through a crash reporter. Nothing here schedules the
 * task, so whoever posts it decides when run happens.
 */
package app.worker

import android.content.Context
import appevents.SessionInfo
import appevents.SessionLogger
import appevents.SessionTracker
import callbacks.EventCallback
import com.applovin.impl.tb_2
import com.applovin.impl.wq
import com.applovin.impl.yl
import completer.ResultCompleter
import crashlog.CrashReporter
import events.ListenerEvent
import futures.ChainedFuture
import mediautil.MediaUtil
import pending.PendingFuture
import video.VideoEventDispatcher
import java.util.concurrent.TimeoutException

/**
 * Runnable that performs one of several deferred actions, selected by [action].
 */
class DelayedTask(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val num: Long,
    @JvmField val action: Int
) : Runnable {

    /**
     * Session-tracking form: the activity id goes to target, the context to extra and the
     * timestamp to num, with action code 1.
     */
    constructor(timeout: Long, activity: Context, activityId: String) : this(
        activityId,
        activity,
        timeout,
        1
    )

    /**
     * Timeout form: num is fixed at 5000, and run uses it only in the timeout message. The wait
     * itself is set by whoever schedules this task.
     */
    constructor(listener: ChainedFuture<*>, future: ResultCompleter<*>) : this(listener, future, 5000L, 0)

    /**
     * Crash-log form: the reporter goes to target, the uuid string to extra and the timestamp to
     * num, with action code 6, which lands in the else branch of run.
     */
    constructor(source: CrashReporter, timeout: Long, uuid: String) : this(
        source,
        uuid,
        timeout,
        6
    )

    override fun run() {
        when (action) {
            0 -> {
                val future = target as PendingFuture<*>

                // Only a future that has not finished by the time this runs is timed out, and a
                // finished one is left alone. The completer is failed with the TimeoutException
                // before the future is cancelled.
                if (!future.isDone) {
                    val exception = TimeoutException(
                        "Cannot complete surfaceList within $num"
                    )
                    (extra as ResultCompleter<*>).fail(exception)
                    future.cancel(true)
                }
            }
            1 -> {
                val activity = this.extra as Context
                val activityId = this.target as String
                val currentTime = num

                // This is read before the null check below. It is null both when there is no
                // session and when the session has no last event time.
                val lastTime = SessionTracker.currentSession?.lastEventTime as Long?

                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionInfo(currentTime, null)
                    val sessionID = SessionTracker.appId
                    SessionLogger.logActivation(activity, activityId, sessionID)
                } else if (lastTime != null) {
                    val timeDiff = currentTime - lastTime
                    val tag = SessionTracker.tag
                    val settingsManager = com.facebook.internal.y_2.a
                    val settings = com.facebook.internal.y_2.b(com.facebook.u_2.b())
                    val timeoutInSeconds = settings?.b ?: 60

                    // The timeout falls back to 60 seconds when no settings are available.
                    // Example: a last event at 10_000 ms and now 75_000 ms give a gap of 65_000
                    // ms, which is above 60_000, so the old session is logged as deactivated and
                    // replaced. A gap of 5_000 ms only counts an interruption, and a gap of 1_000
                    // ms or less changes nothing here.
                    if (timeDiff > timeoutInSeconds * 1000) {
                        // The deactivation is logged against the old session before that session
                        // is replaced.
                        SessionLogger.logDeactivation(activityId, SessionTracker.currentSession, SessionTracker.appId)
                        val sessionID = SessionTracker.appId
                        SessionLogger.logActivation(activity, activityId, sessionID)
                        SessionTracker.currentSession = SessionInfo(currentTime, null)
                    } else if (timeDiff > 1000L) {
                        val session = SessionTracker.currentSession
                        if (session != null) {
                            session.interruptionCount++
                        }
                    }
                }

                // Every path stamps the current session, whether new or old, with this event's
                // time and then persists it.
                val session = SessionTracker.currentSession
                if (session != null) {
                    session.lastEventTime = currentTime
                }

                val session2 = SessionTracker.currentSession
                session2?.persist()
            }
            2 -> {
                tb_2.f(target as tb_2, extra as Context, num)
            }
            3 -> {
                wq.a_2.e(target as wq.a_2, extra, num)
            }
            4 -> {
                val thread = extra as Thread
                val timestamp = num
                yl.a(target as yl, thread, timestamp)
            }
            5 -> {
                val dispatcher = target as VideoEventDispatcher
                val level = MediaUtil.sdkLevel
                val player = dispatcher.owner.player
                val analytics = player.analytics
                val eventTime = analytics.createEventTime()
                val output = extra
                // The callback carries the event time, the output and num.
                analytics.dispatch(eventTime, 26, EventCallback(eventTime, output, num))
                // Listeners are only told about the first frame of the current output.
                if (player.firstFrameOutput === output) {
                    val event = ListenerEvent(28)
                    player.listeners.send(26, event)
                }
            }
            else -> {
                val controller = (target as CrashReporter).controller
                val handler = controller.handler
                // The entry is written when there is no handler or the handler is not flagged
                // busy; otherwise it is dropped.
                if (handler == null || !handler.busy.get()) {
                    controller.logManager.logStore.write(num, extra as String)
                }
            }
        }
    }
}

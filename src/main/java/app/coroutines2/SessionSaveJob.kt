/*
 * Registers reads of the session with the snapshot observer, then, under the session mutex, stores
 * the holder's current value and resumes any suspended waiter with it.
 */
package app.coroutines2

import app.worker.CoroutineScopeHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

class SessionSaveJob(private val holder: CoroutineScopeHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the holder is not a SessionState.
        val session = holder as SessionState
        SnapshotObservers.observer.value.observeReads(session, SessionCallbacks.onValueChanged, session.observedBlock)

        val mutex = session.mutex
        mutex.lock()
        try {
            session.currentValue = holder.readValue()
            // Wake a caller that is suspended waiting for the next value
            session.waiter?.resume(holder.readValue())
            // Clearing the waiter keeps a continuation from being resumed twice, which would
            // throw.
            session.waiter = null
        } finally {
            mutex.unlock()
        }
    }
}

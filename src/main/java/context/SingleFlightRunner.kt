/*
 * Builds an r_2 job from the scope and swaps it into the shared reference. It waits on the
 * previous job's a through F_2.e, then runs action with the new job's b. Finally it clears the
 * reference, but only while the reference still holds this job.
 */
package context

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import V0.r_2
import kotlinx.coroutines.CoroutineScope
import uc.F_2

class SingleFlightRunner(
    private val state: (CoroutineScope) -> Any?,
    private val current: AtomicReference<r_2?>,
    private val action: suspend (Any?) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(value: CoroutineScope): Any? {
        val state = state(value)
        val job = r_2(F_2.j(value.x()), state)
        // Cancel the previous run and wait for it before starting this one.
        current.getAndSet(job)?.a?.let { previous ->
            suspendCoroutineUninterceptedOrReturn<Any?> { F_2.e(previous, it) }
        }

        try {
            return action(job.b)
        } finally {
            // If a newer run has already replaced this job, get() no longer returns it and the
            // loop exits, leaving the newer job in place.
            while (!current.compareAndSet(job, null) && current.get() === job) {}
        }
    }
}

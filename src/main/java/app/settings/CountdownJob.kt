/*
 * Counts the timer down once per second; on reaching exactly zero it calls onFinish, deactivates
 * the UI state and resets it to S0.
 */
package app.settings

import androidx.compose.runtime.MutableIntState
import app.timer.TimerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownJob(
    private val onFinish: () -> Unit,
    private val uiState: ShowSubscriptionCallback,
    private val timer: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A timer at or below zero returns at once without calling onFinish.
        if (timer.intValue <= 0) return
        delay(1000L)
        // Count down once per second until the timer reaches zero
        while (true) {
            timer.intValue -= 1
            if (timer.intValue == 0) {
                onFinish()
                uiState.active.value = false
                uiState.state.value = TimerState.S0
            }
            // Starting at 3, the values 2, 1 and 0 follow at about one-second steps, and finishing
            // happens once, at 0.
            if (timer.intValue <= 0) break
            delay(1000L)
        }
    }
}

/*
 * isRunning and captureTime are delegates over the two states, so reading or writing them reads or
 * writes active and state directly; they start at false and S0.
 */
package app.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.timer.TimerState

/** The running self-timer: whether it counts down (active) and from which delay (state). */
class ShowSubscriptionCallback {
    val active = mutableStateOf(false)
    val state = mutableStateOf(TimerState.S0)

    var isRunning by active
    var captureTime by state
}

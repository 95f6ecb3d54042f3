/*
 * A tap handler that sets a Boolean state to true; repeated taps leave it true.
 */
package app.ui.common

import androidx.compose.runtime.MutableState

/** A tap that raises a flag: kind 1 is the stamp's time field, opening its time picker. */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

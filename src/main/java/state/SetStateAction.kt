/*
 * Always writes false whatever the kind, so calling it on an already hidden dialog changes
 * nothing.
 */
package state

import androidx.compose.runtime.MutableState

/** A dialog's dismiss: clears its visible flag (Home's kinds 12-15). */
class SetStateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/*
 * Every kind behaves alike: the picked value replaces the state's value, and readers of that state
 * recompose.
 */
package permission

import androidx.compose.runtime.MutableState

/** Writes a picked value into its state (kind 7: the language code). */
class ValueChangeHandler(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

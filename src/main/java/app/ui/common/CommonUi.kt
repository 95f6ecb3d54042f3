package app.ui.common

import androidx.compose.runtime.MutableState

object CommonUi {
    /** Whether a flag state is on. */
    fun isActive(state: MutableState<Any?>): Boolean = state.value == true
}

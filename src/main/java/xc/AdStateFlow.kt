/*
 * Wraps a MutableStateFlow, passing every flow member through by delegation, and adds an untyped
 * update that either overwrites or compares and sets; l runs the same update.
 */
package xc

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A mutable state flow with updateState(expected, new): a null expected sets the value
 * unconditionally, any other value sets it only while the flow still holds expected.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class AdStateFlow<T>(private val state: MutableStateFlow<T>) : MutableStateFlow<T> by state {
    fun updateState(expected: Any?, new: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        new as T
        // A null expected always overwrites, even while the flow holds a non-null value.
        if (expected == null) {
            state.value = new
            return true
        }
        @Suppress("UNCHECKED_CAST")
        return state.compareAndSet(expected as T, new)
    }

    fun l(expected: Any?, new: Any?): Boolean = updateState(expected, new)
}

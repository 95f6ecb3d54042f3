/*
 * Creates each state flow as a MutableStateFlow holding value, wrapped in AdStateFlow.
 */
package xc

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the app's state flows. */
object FlowCollector {
    fun <T> create(value: T): AdStateFlow<T> = AdStateFlow(MutableStateFlow(value))
}

package xc

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the app's state flows; b() is the same as create(). */
object FlowCollector {
    fun <T> create(value: T): AdStateFlow<T> = AdStateFlow(MutableStateFlow(value))

    fun <T> b(value: T): AdStateFlow<T> = create(value)
}

typealias H_2 = FlowCollector

package xc

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a mutable state flow; flow is the flow it shows. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyStateFlow<T>(val flow: MutableStateFlow<T>) : StateFlow<T> by flow {
    /** The flow shown, under its obfuscated name. */
    val b: MutableStateFlow<T> get() = flow
}

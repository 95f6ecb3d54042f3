/*
 * Restarts a coroutine on every lifecycle event. The observer keeps its last job in holder.b, so
 * each new event cancels that job before launching block with the event and the shared state.
 */
package app.lifecycle

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.I_2

/**
 * Home's lifecycle observer (HomeScreenHandler's kind 2), in its smallest form: on each lifecycle
 * event it cancels the job the holder keeps and launches block (a coroutine lambda of the event and
 * the state) in scope in its place.
 */
class LifecycleStateObserver(
    val holder: I_2,
    val scope: CoroutineScope,
    val state: MutableState<*>,
    val block: (Any?, Any?, Any?) -> Any,
) : LifecycleEventObserver {
    /**
     * Cancel comes before launch because both use the same holder slot; in the other order the
     * cancel would hit the job just launched.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        (holder.b as Job?)?.cancel()
        @Suppress("UNCHECKED_CAST")
        holder.b = scope.launch { (block as suspend (Any?, Any?) -> Any?)(event, state) }
    }
}

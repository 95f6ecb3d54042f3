/*
 * Runs one coroutine per distinct lifecycle event. When an event differs from the one held in
 * stateFlow, it cancels the job in jobRef, records the event and launches action in scope, then
 * stores the new job.
 */
package app.compose

import J0.f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LifecycleJobObserver(
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val stateFlow: f0_2<Lifecycle.Event?>,
    val action: suspend (CoroutineScope, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // A repeated event, such as ON_RESUME arriving twice, leaves the running job untouched.
        if (stateFlow.value != event) {
            jobRef.element?.cancel(null)
            jobRef.element = null
            stateFlow.value = event
            jobRef.element = scope.launch { action.invoke(this, event) }
        }
    }
}

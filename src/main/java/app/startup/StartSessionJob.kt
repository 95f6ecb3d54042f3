/*
 * A suspend function object that, when invoked, resolves the app's component and starts its
 * session tracker. The resolved object must be a ComponentWrapper, or the cast throws.
 */
package app.startup

import app.component.ComponentWrapper
import com.pridatra.gpscamera.App
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.I_2

/** Starts the app's session in the injected SessionTracker; holder keeps this job. */
class StartSessionJob(val app: App, val holder: I_2, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (app.resolve() as ComponentWrapper).sessionTracker.startSession()
    }
}

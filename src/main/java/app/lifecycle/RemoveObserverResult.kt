/*
 * Lets a Compose effect undo its lifecycle registration: dispose unregisters the observer from the
 * lifecycle it was added to, so it gets no more events once the effect leaves composition.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** The result of an effect that added observer to lifecycle: disposing it removes the observer. */
class RemoveObserverResult(val lifecycle: Lifecycle, val observer: LifecycleObserver, val owner: Any?) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

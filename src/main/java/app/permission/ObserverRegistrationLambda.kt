/*
 * Runs as a DisposableEffect body. Each time it runs, it adds the observer to the lifecycle and
 * returns an ObserverDisposable built from the same registry, observer and caseIndex. Compose
 * keeps that result for when the effect leaves composition.
 */
package app.permission

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class ObserverRegistrationLambda(
    private val registry: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val caseIndex: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scheduler: DisposableEffectScope): DisposableEffectResult {
        registry.addObserver(observer)
        return ObserverDisposable(registry, observer, caseIndex)
    }
}

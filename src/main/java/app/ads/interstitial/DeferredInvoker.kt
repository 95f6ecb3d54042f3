/*
 * Wraps a deferred call to AdManager.runCallback, with a boolean ref and a DelegatingAction, as a
 * no-argument function; every kind value takes the same path.
 */
package app.ads.interstitial

import app.nav.DelegatingAction
import kotlin.jvm.internal.Ref

class DeferredInvoker(
    val scope: Ref.BooleanRef,
    val block: DelegatingAction,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> AdManager.runCallback(scope, block)
            1 -> AdManager.runCallback(scope, block)
            else -> AdManager.runCallback(scope, block)
        }
    }
}

/*
 * Wraps CoroutineScope() and launch and accepts a nullable context and start: a null context
 * becomes EmptyCoroutineContext and a null start becomes CoroutineStart.DEFAULT. mask is accepted
 * and ignored.
 */
package uc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** CoroutineScope() and launch() in the compiled form the code calls (nulls take the defaults). */
object CoroutineLauncher {
    /**
     * CoroutineScope adds a Job to context when it has none, so cancelling the scope cancels its
     * children.
     */
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

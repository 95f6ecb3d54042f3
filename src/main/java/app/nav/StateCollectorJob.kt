/*
 * A suspendable body that turns the pager's current page into a snapshot flow and collects it with
 * an IntSyncCoroutine bound to state. create and invoke give each launch a fresh copy that starts
 * at label 0.
 */
package app.nav

import J0.k0_2
import androidx.compose.runtime.snapshotFlow
import kotlin.ResultKt
import androidx.compose.foundation.pager.PagerState
import xc.FlowCollector

/**
 * Collects the pager's current page into IntSyncCoroutine. Label 0 starts the collection; label 1
 * means it is resuming after a suspension.
 */
class StateCollectorJob(val pagerState: PagerState, val state: k0_2, completion: Pa.a_2?) :
    Ra.k_2(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Pa.a_2): Pa.a_2 {
        return StateCollectorJob(pagerState, state, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Pa.a_2) as StateCollectorJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Qa.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.a(result)
        } else {
            ResultKt.a(result)
            // Collects the pager's current page as a snapshot flow
            val currentPage = snapshotFlow(ActionFunction(pagerState, 0))
            val collector = IntSyncCoroutine(state, null)
            // Set before collecting, so a resume after suspension ends with Unit.
            this.label = 1
            if (FlowCollector.g(currentPage, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

/*
 * A suspendable body for pager scrolling. invoke copies the job with the new completion through
 * create and runs invokeSuspend on that copy, so every launch starts at label 0 and keeps the
 * pager state it was built with.
 */
package app.nav

import kotlin.ResultKt
import androidx.compose.foundation.pager.PagerState

/**
 * Makes one PagerScroll.g call with pagerState and 1. Label 1 means that call has started, so a resume
 * only finishes with Unit.
 */
class RefreshSuspendJob(val pagerState: PagerState, completion: Pa.a_2?) :
    Ra.k_2(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Pa.a_2): Pa.a_2 {
        return RefreshSuspendJob(pagerState, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Pa.a_2) as RefreshSuspendJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Qa.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 is an invalid resume.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.a(result)
        } else {
            ResultKt.a(result)
            // The label is set before the call, so a later resume after suspension takes the label
            // 1 branch.
            this.label = 1
            if (u0.PagerScroll.g(pagerState, 1, this) === suspended) {
                // Passes the suspension marker up, so the caller waits for the resume.
                return suspended
            }
        }
        return Unit
    }
}

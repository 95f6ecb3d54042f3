/*
 * The same pass-through as ResultPassthroughContinuation, but built on c_2 with an explicit
 * context, for completions whose context is not j.b.
 */
package app.coroutines

import Pa.a_2
import Ra.c_2
import kotlin.ResultKt
import kotlin.coroutines.CoroutineContext

class ResultPassthroughWithContext(
    completion: a_2<Any?>,
    context: CoroutineContext
) : c_2(completion, context) {

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.a(result)
        return result
    }
}

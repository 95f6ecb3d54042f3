/*
 * Hands each resumption result through ResultKt.a and returns it unchanged.
 */
package app.coroutines

import Pa.a_2
import Ra.i_2
import kotlin.ResultKt

class ResultPassthroughContinuation(
    completion: a_2<Any?>
) : i_2(completion) {

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.a(result)
        return result
    }
}

package app.coroutines

import Pa.a_2
import Ra.i_2
import kotlin.ResultKt
import kotlin.jvm.functions.Function2

/**
 * Runs block once with itself as the continuation, and returns the result on the next resumption.
 * label tracks the step, so a third resumption throws.
 */
class RunBlockContinuation(
    completion: a_2<Any?>,
    val receiver: Any?,
    val block: Function2<Any?, a_2<Any?>, Any?>
) : i_2(completion) {

    // 0: block not started, 1: block started, 2: completed
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                // label moves to 1 before the block runs, so resuming after a suspension takes the
                // second branch instead of running the block again.
                label = 1
                ResultKt.a(result)
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                ResultKt.a(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

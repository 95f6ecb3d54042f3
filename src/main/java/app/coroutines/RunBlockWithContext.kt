package app.coroutines

import Pa.a_2
import Ra.c_2
import kotlin.ResultKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

/**
 * Does the same job as RunBlockContinuation but carries an explicit context. Note the constructor
 * takes block before receiver, the reverse of RunBlockContinuation.
 */
class RunBlockWithContext(
    completion: a_2<Any?>,
    context: CoroutineContext,
    val block: Function2<Any?, a_2<Any?>, Any?>,
    val receiver: Any?
) : c_2(completion, context) {

    // 0: block not started, 1: block started, 2: completed
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                // label is set first, so a block that suspends resumes into the result branch
                // rather than restarting.
                label = 1
                ResultKt.a(result)
                block.invoke(receiver, this)
            }
            1 -> {
                // After this step label is 2, and any later call throws.
                label = 2
                ResultKt.a(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

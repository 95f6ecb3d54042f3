/*
 * Builds and starts coroutines from a Function2 block without interception. A block that is
 * already an Ra.a_2 makes its own coroutine through create. Any other block is wrapped in a
 * RunBlock continuation, and the context-free variant is chosen when the completion's context
 * equals j.b. startCoroutineUninterceptedOrReturn calls the block at once with a pass-through
 * wrapper and returns whatever the block returns.
 */
package app.coroutines

import Pa.a_2
import Ra.c_2
import kotlin.coroutines.j
import kotlin.jvm.functions.Function2

fun Function2<Any?, a_2<Any?>, Any?>.createCoroutineUnintercepted(
    receiver: Any?,
    completion: a_2<Any?>
): a_2<Any?> {
    return when (this) {
        is Ra.a_2 -> create(receiver, completion)
        else -> {
            val context = completion.getContext()
            if (context == j.b) {
                RunBlockContinuation(completion, receiver, this)
            } else {
                RunBlockWithContext(completion, context, this, receiver)
            }
        }
    }
}

fun a_2<Any?>.interceptedOf(): a_2<Any?> {
    // Only a c_2 can give an intercepted continuation; for any other continuation, or a null
    // result, the receiver comes back.
    val continuation = this as? c_2
    if (continuation != null) {
        val intercepted = continuation.intercepted()
        if (intercepted != null) {
            return intercepted
        }
    }

    return this
}

fun Function2<Any?, a_2<Any?>, Any?>.startCoroutineUninterceptedOrReturn(
    receiver: Any?,
    completion: a_2<Any?>
): Any? {
    val context = completion.getContext()
    val wrapper = if (context == j.b) {
        ResultPassthroughContinuation(completion)
    } else {
        ResultPassthroughWithContext(completion, context)
    }

    return invoke(receiver, wrapper)
}

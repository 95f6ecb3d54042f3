/*
 * Drives a suspend lambda's body. Each resume feeds the result into invokeSuspend. A suspension
 * returns quietly, and a value or exception is passed on to completion once.
 */
package Ra

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A coroutine lambda in compiled form: create() binds it to its completion, invokeSuspend() runs
 * its body up to the next suspension, and a resume runs the body on and then completes.
 */
abstract class k_2(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    /**
     * Without a completion, the lambda runs in the empty context.
     */
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // getOrThrow rethrows a failed result, so the catch hands the failure to completion.
            val value = invokeSuspend(result.getOrThrow())
            // A suspended body will resume this object later, so completion must not be told yet.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Reaching here requires a non-null completion, or !! throws NullPointerException.
        completion!!.resumeWith(outcome)
    }
}

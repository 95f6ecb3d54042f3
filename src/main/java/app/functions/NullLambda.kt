/*
 * A zero-argument function whose invoke always returns null, shared through one arity-zero
 * instance.
 */
package app.functions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = NullLambda(0)
    }
}

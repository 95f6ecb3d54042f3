/*
 * Overrides a and c of f_2, built with 12, and wraps both in one lock, so only one thread runs
 * either at a time.
 */
package pool

import W1.f_2

class SynchronizedPool : f_2(12) {
    val lock = Any()

    override fun a(): Any? {
        synchronized(lock) {
            return super.a()
        }
    }

    override fun c(instance: Any): Boolean {
        synchronized(lock) {
            return super.c(instance)
        }
    }
}

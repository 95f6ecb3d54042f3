/*
 * Exposes the coroutine suspension marker as a static field for Java.
 */
package Qa

/** The coroutine intrinsics' marker under its obfuscated name. */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

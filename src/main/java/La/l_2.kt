/*
 * Names Kotlin's lazy, whose default mode synchronizes the first initialization.
 */
package La

/** b(initializer) is lazy(initializer). */
object l_2 {
    fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}

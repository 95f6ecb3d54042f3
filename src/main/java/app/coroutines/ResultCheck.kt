/*
 * Rethrows a failed Result's error; null and non-Result values return silently.
 */
package app.coroutines

/** throwOnFailure: a failed result throws its error; a plain value passes. */
object ResultCheck {
    fun a(result: Any?) {
        (result as? Result<*>)?.getOrThrow()
    }
}

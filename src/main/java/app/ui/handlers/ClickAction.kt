/*
 * Adapts a one-argument handler to a no-argument tap, calling it with Unit each time.
 */
package app.ui.handlers

/** A tap handed on to its handler (kind 15: the home header's). */
class ClickAction(private val kind: Int, private val handler: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Any?)(Unit)
    }
}

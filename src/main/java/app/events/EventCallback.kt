/*
 * Casts the listener to a function of any value and passes each value straight through, returning
 * the listener's result.
 */
package app.events

/** A dialog's result callback (kind 3: the options dialog's save), handed on to its listener. */
class EventCallback(private val kind: Int, private val listener: Function1<*, *>, private val model: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (listener as (Any?) -> Any?)(value)
}

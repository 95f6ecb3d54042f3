/*
 * The callback is cast to take any argument, so an item of the wrong type fails only inside the
 * callback.
 */
package options

/** A settings row's click: hands its item to the callback (kind 0 information rows, 1 style rows). */
class OptionClickLambda(private val callback: Function1<*, *>, private val item: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(item)
    }
}

/*
 * Wraps an action as a function value that runs the action on every invoke.
 */
package callbacks

/** A click callback that runs the given function (kind 14: the action prompt's button). */
class CallbackInvoker(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = action()
}

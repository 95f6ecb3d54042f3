/*
 * invoke only calls function, and kind is never read.
 */
package actions

/** A click that runs function. */
class InvokeAction(private val function: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = function()
}

/*
 * Wraps a callback as a function value; invoking it simply runs the callback.
 */
package callbacks

/** A click that runs its callback (kinds 14-16: the onboarding's last page). */
class CallbackAction(private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}

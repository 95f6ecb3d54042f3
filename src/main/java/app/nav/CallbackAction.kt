/*
 * With any kind other than 2, invoke does nothing and action is never called.
 */
package app.nav

/** A callback handed on, by [kind]: 2 (the permission pager's camera Close) runs [action]. */
class CallbackAction(val action: Function0<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> action()
        }
    }
}

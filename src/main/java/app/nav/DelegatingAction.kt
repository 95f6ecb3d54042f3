package app.nav

import com.facebook.appevents.n_2

/**
 * Runs [action]; for [kind] 10 the camera event of the home screen is logged first.
 */
class DelegatingAction(val action: () -> Unit, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            10 -> {
                // The event is logged before the action runs, so it is logged even if the action
                // throws.
                n_2.U(ActionFunction("HomeScreen_camera", 10))
                action()
            }
            else -> action()
        }
    }
}

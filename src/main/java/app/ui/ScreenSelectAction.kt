/*
 * A click action that switches to Home when mode is 0 and to Settings for any other mode. If
 * target already equals that screen, it does nothing; otherwise it passes an event name to n_2.U
 * before calling onSelect.
 */
package app.ui

import app.nav.ActionFunction
import com.facebook.appevents.n_2

class ScreenSelectAction(
    val target: Screen,
    val onSelect: (Screen) -> Unit,
    val mode: Int,
) : Function0<Unit> {

    override fun invoke() {
        if (mode == 0) {
            if (target != Screen.Home) {
                n_2.U(ActionFunction("HomeScreen_home", 10))
                onSelect(Screen.Home)
            }
        } else {
            if (target != Screen.Settings) {
                n_2.U(ActionFunction("HomeScreen_settings", 10))
                onSelect(Screen.Settings)
            }
        }
    }
}

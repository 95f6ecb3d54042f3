/*
 * Lets callers run IapScreen.Content with an explicit composer through bridge; changed is accepted
 * but not passed on.
 */
package screen

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.iap.IapScreen
import compose.bridge

/** IapScreen.Content, the screen's entry effects, in compiled form. */
object ScreenEffects {
    fun register(navController: NavController?, screen: String, showAd: Boolean, composer: Composer, changed: Int) =
        bridge(composer) { IapScreen.Content(navController, screen, showAd) }
}

/*
 * currentScreen is a mutable global that starts as null and is not written here. track only runs
 * IapScreen.Content through bridge and ignores changed.
 */
package tracking

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.iap.IapScreen
import compose.bridge

/** The screen last entered, by name. */
object ScreenTracker {
    var currentScreen: String? = null

    /** A screen's analytics and paywall hook (IapScreen.Content) in compiled form. */
    fun track(navController: NavController?, screen: String, showAd: Boolean, composer: Composer, changed: Int) =
        bridge(composer) { IapScreen.Content(navController, screen, showAd) }
}

/*
 * Runs one navigation step chosen by an integer mode. Modes 0 to 3 call safeBackPress with the
 * ProScreen, Subscription, Camera or Custom destination. Modes 4 and 5 first pass a fixed label to
 * ComposeRecomposer.handlePurchaseMonitor and then safeNavigate to Custom or Template. Modes 6 and
 * 7 open the library for photos or videos. Any other mode passes a language-settings label, then
 * backs out of LanguageSetting.
 */
package app.ui.callback

import W2.M_2
import androidx.navigation.NavController
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeBackPress
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import util.ComposeRecomposer

class NavigationActions(
    private val navigator: M_2,
    private val mode: Int
) : () -> Unit {
    /** From a screen that holds the controller as a NavController (the edit screen's buttons). */
    constructor(navController: NavController, mode: Int) : this(navController as M_2, mode)

    override fun invoke() {
        when (mode) {
            0 -> {
                navigator.safeBackPress(Dest.ProScreen)
            }
            1 -> {
                navigator.safeBackPress(Dest.Subscription)
            }
            2 -> {
                navigator.safeBackPress(Dest.Camera)
            }
            3 -> {
                navigator.safeBackPress(Dest.Custom)
            }
            4 -> {
                // The same label is passed as the first and third argument, and this call runs
                // before the navigate call.
                ComposeRecomposer.handlePurchaseMonitor("EditScreen_custom", "name", "EditScreen_custom")
                navigator.safeNavigate(Dest.Custom)
            }
            5 -> {
                ComposeRecomposer.handlePurchaseMonitor("EditScreen_template", "name", "EditScreen_template")
                navigator.safeNavigate(Dest.Template)
            }
            6 -> {
                // Library takes a FileStyle, so one destination serves both the photo list here
                // and the video list in mode 7.
                navigator.safeNavigate(Dest.Library(FileStyle.Photo))
            }
            7 -> {
                navigator.safeNavigate(Dest.Library(FileStyle.Video))
            }
            else -> {
                ComposeRecomposer.handlePurchaseMonitor("LanguageSettingScreen_back", "name", "LanguageSettingScreen_back")
                navigator.safeBackPress(Dest.LanguageSetting)
            }
        }
    }
}

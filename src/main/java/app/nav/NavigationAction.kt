/*
 * Runs one navigation step chosen by kind through the safe helpers on navController. Kind 0
 * finishes the permission step, kind 1 goes back from Template, kinds 2 to 4 open Custom, Template
 * and Camera, and any other kind pops back to Home. Only kind 1 and the fallback log a TrackEvent
 * first.
 */
package app.nav

import W2.M_2
import app.analytics.TrackEvent
import app.data.AppInstance
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeBackPress
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import com.pridatra.gpscamera.ui.activity.nav.ext.safePopBackStack

/**
 * Navigation callbacks, selected by [kind].
 */
class NavigationAction(val navController: M_2, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // These are two separate edits, each applied on its own. If edit() returns null,
                // the safe calls skip the write, and navigation still happens.
                AppInstance.INSTANT.sharedPreferences.edit()?.putBoolean("isFirstPermission", false)?.apply()
                AppInstance.INSTANT.sharedPreferences.edit()?.putInt("countOpen", 1)?.apply()
                navController.safeNavigate(Dest.Home, Dest.Permission)
            }
            1 -> {
                TrackEvent.logEvent("TemplateScreen_back", "name", "TemplateScreen_back")
                navController.safeBackPress(Dest.Template)
            }
            2 -> {
                navController.safeNavigate(Dest.Custom)
            }
            3 -> {
                navController.safeNavigate(Dest.Template)
            }
            4 -> {
                navController.safeNavigate(Dest.Camera)
            }
            else -> {
                TrackEvent.logEvent("ResultScreen_back_home", "name", "ResultScreen_back_home")
                navController.safePopBackStack(Dest.Home)
            }
        }
    }
}

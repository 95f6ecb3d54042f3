/*
 * Reads the KEY_OPEN_TYPE int extra from MainActivity's launch intent and saves it as openType in
 * preferences. For nonzero types it also logs an open_from_shortcut analytics event carrying the
 * type.
 */
package app.startup

import androidx.core.os.bundleOf
import app.analytics.FirebaseAnalyticsHolder
import app.prefs.AppInstance
import com.pridatra.gpscamera.ui.activity.MainActivity

class OpenTypeTracker(
    private val activity: MainActivity?
) {

    fun run() {

        // A null activity or intent ends the run, and nothing is saved.
        val act = activity ?: return
        val i = act.intent ?: return

        if (i.extras?.containsKey("KEY_OPEN_TYPE") == true) {

            val type =
                act.intent?.extras?.getInt("KEY_OPEN_TYPE", 0) ?: 0

            // The value is saved even when it is 0, which overwrites a type stored earlier.
            AppInstance.INSTANT.prefs.edit()
                ?.putInt("openType", type)
                ?.apply()

            // 0 is the getInt default, so only an explicit nonzero type is logged.
            if (type != 0) {

                val makeBundle = bundleOf("type" to type)
                FirebaseAnalyticsHolder.getAnalytics().logEvent("open_from_shortcut", makeBundle)
                val logger = ed.b_2.a
                logger.i("FirebaseAnalyticsUtil")
                logger.a("logEvent: open_from_shortcut - ".plus(makeBundle))
            }
        }
    }
}

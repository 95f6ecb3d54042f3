/*
 * Sets a flag on com.facebook.appevents.n_2.y() to false and, on the first open only, passes
 * StartupTask(0) to n_2.U.
 */
package app.startup

import ads.appopen.AppOpenManager
import app.prefs.AppInstance

class AnalyticsInitJob {

    fun run() {
        val TAG = AppOpenManager.TAG
        com.facebook.appevents.n_2.y().d = false

        val b = AppInstance.INSTANT
        if (b.isFirstOpen()) {

            com.facebook.appevents.n_2.U(
                StartupTask(0)
            )
        }
    }
}

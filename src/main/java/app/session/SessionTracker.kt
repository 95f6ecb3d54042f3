/*
 * Each start increments sessionCount and overwrites sessionStart in one edit; a missing count
 * reads as 0, so the first start stores 1.
 */
package app.session

import app.prefs.AppInstance

/** Counts the app's sessions and keeps the start time of the current one, in the app's preferences. */
class SessionTracker(private val appInstance: AppInstance) {
    fun startSession() {
        val prefs = appInstance.prefs
        prefs.edit().putInt("sessionCount", prefs.getInt("sessionCount", 0) + 1)
            .putLong("sessionStart", System.currentTimeMillis()).apply()
    }
}

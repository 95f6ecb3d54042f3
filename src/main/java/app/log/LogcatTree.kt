/*
 * Ends the log path: the Forest hands each tree priority, tag and message, which go straight to
 * Log.println.
 */
package app.log

import android.util.Log

/** A log tree; kind 1 (planted by App) writes each message to Logcat, untagged ones as "App". */
class LogcatTree(val kind: Int) : LogHolder.Tree() {
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "App", message)
    }
}

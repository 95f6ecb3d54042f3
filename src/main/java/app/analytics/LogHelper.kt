/*
 * Wraps key and value in a one-entry bundle, then sends the event.
 */
package app.analytics

import androidx.core.os.bundleOf

/** Logs an analytics event with one string parameter. */
object LogHelper {
    fun logEvent(event: String, key: String, value: String) =
        FirebaseAnalyticsUtil.logEvent(event, bundleOf(key to value))
}

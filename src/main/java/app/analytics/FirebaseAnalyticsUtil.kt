/*
 * Sends the event with its bundle to analytics, then logs the name and parameters under a fixed
 * tag.
 */
package app.analytics

import android.os.Bundle
import app.log.LogHolder

/** Logs an analytics event and writes it to the log. */
object FirebaseAnalyticsUtil {
    fun logEvent(name: String, params: Bundle?) {
        FirebaseAnalyticsHolder.getAnalytics().logEvent(name, params)
        LogHolder.logger.tag("FirebaseAnalyticsUtil")
        LogHolder.logger.debug("logEvent: $name - $params")
    }
}

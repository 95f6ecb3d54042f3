/*
 * Builds a one-string bundle and sends the event as LogHelper does, but logs only the event name,
 * under the same tag.
 */
package app.analytics

import android.os.Bundle
import app.log.LogHolder

/** Logs an analytics event with one string parameter: logEvent(name, key, value). */
object TrackEvent {
    fun logEvent(name: String, key: String, value: String) {
        val params = Bundle()
        params.putString(key, value)
        FirebaseAnalyticsHolder.getAnalytics().logEvent(name, params)
        LogHolder.logger.tag("FirebaseAnalyticsUtil")
        LogHolder.logger.debug("logEvent: $name")
    }
}

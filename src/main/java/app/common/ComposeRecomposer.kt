/*
 * Forwards the three-string event call straight to TrackEvent.
 */
package app.common

import app.analytics.TrackEvent

/** Analytics calls under the name the stamp and camera actions use. */
object ComposeRecomposer {
    fun logEvent(name: String, key: String, value: String) = TrackEvent.logEvent(name, key, value)
}

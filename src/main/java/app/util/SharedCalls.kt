package app.util

import app.analytics.TrackEvent

/** Analytics under the name the screens' actions use. */
object SharedCalls {
    fun logEvent(name: String, key: String, value: String) = TrackEvent.logEvent(name, key, value)
}

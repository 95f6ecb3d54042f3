package app.analytics

/** An analytics event with one parameter. */
fun logEvent(name: String, key: String, value: String) = TrackEvent.logEvent(name, key, value)

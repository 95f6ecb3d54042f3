package analytics

/** The analytics event log under the name MapActionHandler uses. */
typealias EventLogger = app.analytics.TrackEvent

/*
 * A single constant: 12 × 60 × 60 = 43,200 seconds, typed Long.
 */
package app.firebase

/** Remote Config's default minimum fetch interval: 12 hours, in seconds. */
object RemoteConfigDefaults {
    const val defaultFetchInterval = 12 * 60 * 60L
}

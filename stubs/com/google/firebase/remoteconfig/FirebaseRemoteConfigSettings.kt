// Stand-in for Firebase Remote Config's settings (not served here): fetch timeout and minimum
// fetch interval, in seconds. a(seconds) sets the interval and a is the timeout.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(builder: Builder) {
    val fetchTimeout = builder.fetchTimeout
    val minimumFetchInterval = builder.minimumFetchInterval

    class Builder {
        var fetchTimeout = 60L
        var minimumFetchInterval = 12 * 60 * 60L
        var a: Long by ::fetchTimeout

        fun a(seconds: Long) {
            // Negative values are kept here, while Firebase throws IllegalArgumentException for
            // them.
            minimumFetchInterval = seconds
        }
    }
}

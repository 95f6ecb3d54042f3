package h8

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

typealias f_2 = FirebaseRemoteConfigSettings.Builder

/** setMinimumFetchIntervalInSeconds under its obfuscated name. */
fun FirebaseRemoteConfigSettings.Builder.a(seconds: Long): FirebaseRemoteConfigSettings.Builder =
    setMinimumFetchIntervalInSeconds(seconds)

/** The fetch timeout in seconds under its obfuscated name. */
var FirebaseRemoteConfigSettings.Builder.a: Long
    get() = fetchTimeoutInSeconds
    set(value) {
        setFetchTimeoutInSeconds(value)
    }

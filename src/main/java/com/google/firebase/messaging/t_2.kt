package com.google.firebase.messaging

import kotlinx.coroutines.CoroutineScope
import xc.AdStateFlow
import xc.ReadOnlyStateFlow

/**
 * The remote-config manager: b is its scope, c the "RemoteConfigManager" preferences that hold the
 * fetched values, d the fetched flag and f its read-only view. h is the app's instance.
 */
class t_2 {
    lateinit var b: CoroutineScope
    var c: Any? = null
    lateinit var d: AdStateFlow<Boolean>
    lateinit var f: ReadOnlyStateFlow<Boolean>

    companion object {
        lateinit var h: t_2

        /** h under the name the native loader reads. */
        val INSTANCE: t_2 get() = h
    }
}

package com.facebook.internal

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

/** Callables picked by kind; 1 applies settings to a remote config. */
class C_2(val kind: Int, val target: Any, val arg: Any?) : Callable<Any?> {
    override fun call(): Any? {
        (target as FirebaseRemoteConfig).settings = arg as FirebaseRemoteConfigSettings
        return null
    }
}

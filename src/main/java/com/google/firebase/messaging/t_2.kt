package com.google.firebase.messaging

import android.content.SharedPreferences

/**
 * The remote-config manager App makes at start and keeps in h. c is its SharedPreferences
 * ("RemoteConfigManager"), where the fetched values are kept, among them the per-unit ad flags.
 */
class t_2 {
    var c: SharedPreferences? = null

    companion object {
        lateinit var h: t_2
    }
}

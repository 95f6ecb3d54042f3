// Stand-in for Firebase Remote Config (not served here): it keeps its settings and values, and a
// fetch fails as it does with no network, since no Remote Config server can be reached from here.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RemoteConfigComponent(val context: Context) {
    private val instances = HashMap<String, FirebaseRemoteConfig>()

    fun get(namespace: String): FirebaseRemoteConfig = synchronized(instances) {
        instances.getOrPut(namespace) { FirebaseRemoteConfig() }
    }
}

class FirebaseRemoteConfig {
    val executor: Executor = Executors.newSingleThreadExecutor()
    var settings: FirebaseRemoteConfigSettings? = null
    /**
     * Nothing here fills these values or sets defaults, so all is always empty; Firebase's also
     * holds in-app defaults.
     */
    private val values = HashMap<String, String>()

    /** The activated values, by key. */
    val all: Map<String, String> get() = synchronized(values) { HashMap(values) }

    /** Applies the settings on the config's executor, as Firebase does. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.call(executor) {
        this.settings = settings
        null
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        throw IOException("Remote Config fetch failed: the server can't be reached")
    }
}

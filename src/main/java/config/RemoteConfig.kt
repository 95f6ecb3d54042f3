/*
 * Holds remote-config state in late-initialized properties; reading any of them, or instance,
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package config

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import xc.AdStateFlow
import xc.ReadOnlyStateFlow

/**
 * The remote-config manager: its scope, the "RemoteConfigManager" preferences that hold the
 * fetched values, the fetched flag and its read-only view. instance is the app's instance.
 */
class RemoteConfig {
    lateinit var scope: CoroutineScope
    lateinit var prefs: SharedPreferences
    lateinit var fetchedFlow: AdStateFlow<Boolean>
    lateinit var fetched: ReadOnlyStateFlow<Boolean>

    companion object {
        lateinit var instance: RemoteConfig
    }
}

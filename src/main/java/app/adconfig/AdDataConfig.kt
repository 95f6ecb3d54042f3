package app.adconfig

import config.RemoteConfig

data class AdDataConfig(
    val id: String,
    val name: String
) {
    /**
     * Keyed by name, not id. A name with no stored flag counts as enabled.
     */
    fun isEnabled(): Boolean {
        return RemoteConfig.instance.prefs.getBoolean(name, true)
    }

    // Other names callers use: the unit id is id, the pref key is name.
    constructor(adUnitId: String, prefKey: String, vararg none: Unit) : this(id = adUnitId, name = prefKey)

    // The native loader names the pref key adId.
    constructor(adUnitId: String, adId: String, vararg none: Int) : this(id = adUnitId, name = adId)

    val adUnitId: String get() = id
    val adId: String get() = name
    val tagName: String get() = name

    /** The log label, as AdGroupLoader.buildAdLabel makes it. */
    val label: String get() = AdGroupLoader.buildAdLabel(this)
    val prefKey: String get() = name

    /** The placement the native loader's time_ event names: the pref key. */
    val placement: String get() = name

    @get:JvmName("isEnabledValue")
    val isEnabled: Boolean get() = isEnabled()
}


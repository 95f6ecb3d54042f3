package app.adconfig

import config.RemoteConfig

data class AdDataConfig(
    val adUnitId: String,
    val prefKey: String
) {
    /**
     * Keyed by prefKey, not adUnitId. A key with no stored flag counts as enabled.
     */
    fun isEnabled(): Boolean {
        return RemoteConfig.instance.prefs.getBoolean(prefKey, true)
    }

    /** The log label, as AdGroupLoader.buildAdLabel makes it. */
    val label: String get() = AdGroupLoader.buildAdLabel(this)
}

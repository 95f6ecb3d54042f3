/*
 * Flips one of two boolean settings, persisting the new value to preferences and then updating the
 * observable state: kind 0 is vibration, any other kind is result-after-finish.
 */
package app.settings

import app.prefs.AppInstance

class SettingToggleAction(
    private val settings: SettingsState,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            0 -> {
                // The checked argument is not read; the new value is the negation of the current
                // state.
                val newValue = !settings.vibrateEnabled.value
                // If edit() yields null nothing is saved, but the state below still flips.
                AppInstance.INSTANT.preferences.edit()?.putBoolean("enableVibrate", newValue)?.apply()
                settings.vibrateEnabled.value = newValue
            }

            else -> {
                val newValue = !settings.resultAfterFinish.value
                AppInstance.INSTANT.preferences.edit()?.putBoolean("toResultAfterFinish", newValue)?.apply()
                settings.resultAfterFinish.value = newValue
            }
        }
    }
}

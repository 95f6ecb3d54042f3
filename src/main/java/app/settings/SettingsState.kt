package app.settings

import androidx.compose.runtime.mutableStateOf
import app.prefs.AppInstance

class SettingsState {
    val started = mutableStateOf(false)
    val vibrateEnabled = mutableStateOf(false)
    val resultAfterFinish = mutableStateOf(false)

    /**
     * Covers the camera preview with the settings sheet, its switches read afresh (the camera
     * screen's settings button, CameraViewModelAction 0); the sheet's dismissal clears started.
     */
    fun close() = load()

    fun load() {
        started.value = true
        // Both settings default to true when unsaved, though they start false before load.
        vibrateEnabled.value = AppInstance.INSTANT.preferences.getBoolean("enableVibrate", true)
        resultAfterFinish.value = AppInstance.INSTANT.preferences.getBoolean("toResultAfterFinish", true)
    }
}

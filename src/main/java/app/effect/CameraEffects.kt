/*
 * Two composables show UI only while their state allows it. A date dialog is drawn through
 * AppContainer.colorPickerOverlay while the callback state is visible. A bottom sheet of switches
 * appears while the settings state's started flag is true. Dismissing the sheet clears that flag,
 * which removes the sheet on the next composition. The switches show the settings' current values,
 * and each toggle goes through a SettingToggleAction picked by kind: 0 for vibrate and 1 for the
 * result screen.
 */
package app.effect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.SettingToggleAction
import app.settings.SettingsState
import app.ui.action.PackageListRetryCallback
import com.pridatra.gpscamera.R
import container.AppContainer

/** The camera's date dialog, while it is shown. */
@Composable
fun PairEventEffect(state: PackageListRetryCallback, onSave: Function2<*, *, *>) {
    // onSave is passed through unchanged; the dialog is not composed at all while visible is
    // false.
    if (state.visible.value) AppContainer.colorPickerOverlay(state, onSave, currentComposer, 0)
}

/** The camera settings sheet, while it is open: vibrate on capture, and the result screen after one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewStateEffect(preview: SettingsState) {
    // Returning early composes nothing, so the sheet disappears as soon as started becomes false.
    if (!preview.started.value) return
    ModalBottomSheet(onDismissRequest = { preview.started.value = false }) {
        Column(Modifier.padding(16.dp)) {
            // remember(preview) keeps one toggle action per settings object across recompositions.
            SettingRow(R.string.camera_setting_vibrate, preview.vibrateEnabled.value, remember(preview) { SettingToggleAction(preview, 0) })
            SettingRow(R.string.camera_setting_result, preview.resultAfterFinish.value, remember(preview) { SettingToggleAction(preview, 1) })
        }
    }
}

@Composable
private fun SettingRow(title: Int, checked: Boolean, onToggle: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), Modifier.weight(1f))
        // The switch shows the value it is given; a new value reaches state only through onToggle.
        Switch(checked, onToggle)
    }
}

/*
 * Gives Home its dialogs under its own names, each forwarding to a shared implementation.
 * SettingsFlowHost keeps one SettingsState across recompositions. Each time the controller shows,
 * it loads that state and hides the controller, and the preview effect works on the same state
 * throughout.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.effect.PairEventEffect
import app.effect.PreviewStateEffect
import app.settings.SettingsState
import app.dialog.DialogController
import app.ui.action.PackageListRetryCallback
import app.ui.media.ResetStateAction

/** Home's date dialog, while it is shown: the camera's. */
@Composable
fun CollectEvents(state: PackageListRetryCallback, onSave: Function2<*, *, *>) = PairEventEffect(state, onSave)

/** Home's rating prompt: the rating dialog (stars, then rate or dismiss). */
@Composable
fun PermissionDeniedDialog(show: Boolean, onRate: (Int, String) -> Unit, onDismiss: () -> Unit) = ResetStateAction(show, onRate, onDismiss)

/** The camera settings dialog that Home's settings menu opens: the camera's settings sheet. */
@Composable
fun SettingsFlowHost(controller: DialogController) {
    val settings = remember { SettingsState() }
    // The effect is in the composition only while isShowing is true. Hiding the controller after
    // load takes the effect out again, so the next show runs it afresh.
    if (controller.isShowing.value) LaunchedEffect(Unit) {
        settings.load()
        controller.setVisible(false)
    }
    PreviewStateEffect(settings)
}

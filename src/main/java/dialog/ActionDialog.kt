/*
 * Shows nothing while show is false. Otherwise it opens a Dialog whose back press or outside tap
 * calls onDismiss, with content from ScreenContentLambda variant 0.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.permission2.ScreenContentLambda

/**
 * Home's exit dialog, the body ScreenContentLambda 0: Cancel runs onCancel and onDismiss, Exit
 * runs onConfirm; a tap outside dismisses it.
 */
@Composable
fun ActionDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
    if (!show) return
    // The lambda object is invoked at once to emit the dialog's content.
    Dialog(onDismissRequest = onDismiss) { ScreenContentLambda(onCancel, onDismiss, onConfirm, 0)() }
}

/*
 * Shows an AlertDialog only while show is true; the early return composes nothing otherwise. The
 * cancel button and any outside dismissal both call onDismiss. Confirm calls only onConfirm, so
 * hiding the dialog after confirming is left to the caller.
 */
package sheet

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pridatra.gpscamera.R

/** The settings menu's last entry: the maker's other apps on Google Play (onConfirm opens them). */
@Composable
fun RationaleDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.home_more_apps)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.home_open)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pridatra.gpscamera.R

/** Home's exit dialog: exit (onConfirm) or stay (onCancel); a tap outside dismisses it. */
@Composable
fun ActionDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.home_exit_title)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.home_exit)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}

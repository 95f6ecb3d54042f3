/*
 * Blocks the screen while isShowing is true. Back press and outside taps are disabled and
 * onDismissRequest does nothing, so only the caller setting isShowing to false closes it.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.permission2.HeaderTextLambda
import androidx.compose.ui.window.DialogProperties

/** A progress dialog (HeaderTextLambda: a spinner over the text of textRes) while isShowing; it can't be dismissed. */
@Composable
fun LoadingDialog(textRes: Int, isShowing: Boolean) {
    if (!isShowing) return
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        HeaderTextLambda(textRes)()
    }
}

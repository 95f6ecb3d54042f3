/*
 * Keeps a dialog's visibility in Compose state, starting hidden, so setVisible recomposes whatever
 * reads isShowing.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a dialog is shown; the dialog's composable reads isShowing. */
class DialogController {
    val isShowing: MutableState<Boolean> = mutableStateOf(false)

    fun setVisible(visible: Boolean) {
        isShowing.value = visible
    }
}

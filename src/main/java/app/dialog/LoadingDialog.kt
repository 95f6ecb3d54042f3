package app.dialog

import androidx.compose.runtime.Composable

/** The loading dialog under the name the camera screen calls it by. */
@Composable
fun LoadingDialog(textRes: Int, isShowing: Boolean) = dialog.LoadingDialog(textRes, isShowing)

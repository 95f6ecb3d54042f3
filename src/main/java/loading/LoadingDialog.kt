package loading

import androidx.compose.runtime.Composable

/** The progress dialog under the package Home's screen calls it from. */
@Composable
fun LoadingDialog(textRes: Int, isShowing: Boolean) = dialog.LoadingDialog(textRes, isShowing)

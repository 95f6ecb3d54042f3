package app.home2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.utils.rateApp

fun showToastAction(
    context: Context,
    visibleState: MutableState<Boolean>
): (Int, String) -> Unit {
    // Hides the dialog first, then passes the chosen star count and text to rateApp.
    return { starCount, content ->
        visibleState.value = false
        rateApp(context, starCount, content)
    }
}

/** The rating dialog's submit under the name the Result screen calls it by. */
fun ToastFunction(context: Context, visibleState: MutableState<Boolean>): (Int, String) -> Unit =
    showToastAction(context, visibleState)

/*
 * Builds a dialog action that first hides the dialog through visibleState, then either opens a
 * Play Store page or ends every activity in the task's affinity. The kind is fixed when the lambda
 * is created.
 */
package app.home2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

// kind 0 opens the developer page on Google Play, any other value closes the app.
fun exitOrRateAction(
    context: Context,
    visibleState: MutableState<Boolean>,
    kind: Int
): () -> Unit {
    return {
        when (kind) {
            0 -> {
                visibleState.value = false
                try {
                    val apk = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                    )
                    // An exception from startActivity, such as no app handling the link, is
                    // swallowed, and the dialog stays hidden.
                    context.startActivity(apk)
                } catch (_: Exception) {
                }
            }

            else -> {
                visibleState.value = false
                (context as Activity).finishAffinity()
            }
        }
    }
}

/*
 * Adapts two result-screen pieces: an IapScreen.Content overload that forwards its back-handler
 * flag as showAd, and a star rating dialog. The dialog keeps its star count in remembered local
 * state, starting at 5. It reports the count through onRate only on confirm, with an empty string
 * as the second argument.
 */
package app.ui.media

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.iap.IapScreen
import com.pridatra.gpscamera.R

/** IapScreen.Content with its ad flag under the name the Result screen passes it by. */
@Composable
fun IapScreen.Content(navController: NavController?, screen: String, backHandlerEnable: Boolean) =
    Content(navController, screen, showAd = backHandlerEnable)

/** The rating dialog: stars 1 to 5, then rate (onRate with the stars) or dismiss. */
@Composable
fun ResetStateAction(show: Boolean, onRate: (Int, String) -> Unit, onDismiss: () -> Unit) {
    // Hiding drops the remembered count, so the dialog opens again at 5 stars.
    if (!show) return
    var stars by remember { mutableIntStateOf(5) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.rate_title)) },
        text = {
            Row {
                for (star in 1..5) {
                    // Tapping star 3 sets stars to 3, so stars 1 to 3 draw filled and stars 4 and
                    // 5 hollow.
                    TextButton(onClick = { stars = star }) { Text(if (star <= stars) "★" else "☆") }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onRate(stars, "") }) { Text(stringResource(R.string.rate_action)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

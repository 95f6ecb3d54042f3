/*
 * A navigation step run after an interstitial, choosing the photo or the video result route.
 */
package app.camera

import app.result.ResultItem
import androidx.navigation.NavController

/** After a capture's interstitial: opens the result screen with the saved photo (kind 0) or video (1). */
class OpenResultAction(private val navController: NavController, private val result: ResultItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, not just 1, takes the video path.
        when (kind) {
            0 -> navigateToResultValue(navController, result)()
            else -> navigateToResultText(navController, result)()
        }
    }
}

/*
 * Watches the splash and exit ad state flows together and runs a new AdsStateJob for each pair
 * that AdsStatePairTransform builds from them.
 */
package app.startup

import W2.M_2
import android.content.Context
import app.ads2.AdManager
import com.pridatra.gpscamera.ui.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class AdsWaitJob(
    private val navController: M_2,
    private val context: Context,
    private val activity: MainActivity
) {

    suspend fun run() {

        val flow2 = AdManager.splashFlow.stateFlow

        val flow4 = AdManager.exitFlow.stateFlow

        val combinedFlow =
            combine(
                flow2,
                flow4,
                AdsStatePairTransform()
            )

        // collectLatest cancels an AdsStateJob still suspended in its 200 ms delay when a newer
        // pair arrives, so only the latest states reach showAd.
        combinedFlow.collectLatest {
            AdsStateJob(
                navController,
                context,
                activity
            ).run(it)
        }
    }
}

/*
 * Watches the app-open and native ad load states as one stream. It hands every combined pair to
 * AdWaitCoroutine, which decides whether the splash shows an ad or moves on.
 */
package app.startup

import android.content.Context
import androidx.navigation.NavController
import app.ads.AdModule
import com.pridatra.gpscamera.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Because it is a suspend (CoroutineScope) -> Unit, an instance can be passed directly as the
 * block of launch.
 */
class AdLaunchCoroutine(
    private val navController: NavController,
    private val context: Context,
    private val activity: MainActivity?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val openAdState = AdModule.appOpenAd.value.stateFlow
        val nativeAdState = AdModule.nativeAd.value.stateFlow
        // combine emits nothing until both flows have emitted once. collectLatest cancels the
        // handler still running for an older pair when a newer pair arrives, along with its 200 ms
        // delay.
        combine(openAdState, nativeAdState) { openState, nativeState -> openState to nativeState }
            .collectLatest(AdWaitCoroutine(navController, context, activity))
    }
}

/*
 * Parts of the SplashHigh screen. Two launchers start its routing job and its ad job in a
 * coroutine scope and return without waiting. A pause handler cancels that scope's children. The
 * remaining pieces are small function objects for routing and pairing ad states, and helpers that
 * treat a Lazy ad holder as its loader.
 */
package app.startup

import W2.M_2
import android.content.Context
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.navigation.NavController
import app.adconfig.AdGroupLoader
import app.adconfig.LoadState
import app.ads.interstitial.InterstitialLoader
import app.ads.nativead.NativeAdLoader
import com.pridatra.gpscamera.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** SplashHigh's routing job: consent and purchase state, then ads or the next screen. */
suspend fun SplashHighEffect(scope: CoroutineScope, context: Context, navController: NavController, activity: MainActivity?) {
    // With no activity, nothing is launched. The cast throws ClassCastException if navController
    // is not an M_2.
    val host = activity ?: return
    scope.launch { SplashFlowJob(navController as M_2, context, host).run() }
}

/** SplashHigh's ad job: waits on the splash and exit ads, shows the splash ad, then routes. */
fun SplashHighScopeLaunch(scope: CoroutineScope, navController: NavController, activity: MainActivity?, context: Context) {
    val host = activity ?: return
    scope.launch { AdsWaitJob(navController as M_2, context, host).run() }
}

/** On pause, stops what the resume launched in scope. */
class ScopeDisposer(private val effectScope: Any?, private val scope: CoroutineScope) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // cancelChildren leaves the scope's own job active, so the next resume can launch into the
        // same scope again.
        scope.coroutineContext.cancelChildren()
    }
}

/** After the splash ad: on to the next screen. */
class AdsStateLambda(
    private val navController: M_2,
    private val activity: MainActivity,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = navigateFromSplashHigh(navController, activity, context)
}

/** Pairs the splash and exit ad states. */
class AdsStatePairTransform : suspend (LoadState, LoadState) -> Pair<LoadState, LoadState> {
    override suspend fun invoke(splash: LoadState, exit: LoadState) = splash to exit
}

/** Consent and purchase state both known: the splash may route. */
class SplashDelayLambda : suspend (Boolean, Boolean) -> Boolean {
    /**
     * The result is true for every pair of inputs.
     */
    override suspend fun invoke(canRequestAds: Boolean, purchased: Boolean) = true
}

/** A lazy ad holder used as its loader. */
val Lazy<*>.stateFlow: StateFlow<LoadState> get() = (value as AdGroupLoader).stateFlow

fun Lazy<*>.currentState(): LoadState = (value as AdGroupLoader).getState()

/**
 * A NativeAdLoader gets loadAd; any other value is treated as an InterstitialLoader and gets load.
 */
fun Lazy<*>.loadAd(context: Context) = when (val loader = value) {
    is NativeAdLoader -> loader.loadAd(context)
    else -> (loader as InterstitialLoader).load(context)
}

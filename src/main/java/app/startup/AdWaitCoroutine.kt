/*
 * Turns each pair of app-open and native ad load states into one action. A loaded open ad is shown
 * after a short delay. A failed or already impressed open ad leads straight to navigateFromSplash,
 * and any other state waits for the next pair.
 */
package app.startup

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import app.ads.AdModule
import app.adconfig.LoadState
import app.data.AppInstance
import app.ui.ClickableHelper
import com.pridatra.gpscamera.ui.activity.MainActivity
import kotlinx.coroutines.delay

class AdWaitCoroutine(
    private val navController: NavController,
    private val context: Context,
    private val activity: MainActivity?,
) : suspend (Pair<LoadState?, LoadState?>) -> Unit {
    override suspend fun invoke(states: Pair<LoadState?, LoadState?>) {
        val (openState, nativeState) = states

        when (openState) {
            LoadState.SUCCESS -> {
                if (AppInstance.INSTANT.isFirstOpen()) {
                    // On first open the ad waits until the native ad has settled. For example,
                    // (SUCCESS, null) does nothing, while a later (SUCCESS, FAIL) shows the ad.
                    val shouldShow = nativeState in listOf(LoadState.SUCCESS, LoadState.FAIL)
                    if (shouldShow) {
                        delay(200)
                        showAd()
                    }
                } else {
                    delay(200)
                    showAd()
                }
            }

            // Navigation can be reached both here and from the ad's completion callback. The route
            // guard in navigateFromSplash makes any call return once Splash is no longer the
            // current destination.
            LoadState.FAIL, LoadState.IMPRESSED -> {
                navigateFromSplash(navController, activity, context)
            }

            else -> {}
        }
    }

    /**
     * Requires context to be an Activity, since the cast fails otherwise. Leaving the splash
     * happens only in the callback passed to showLoadedAd.
     */
    private fun showAd() {
        ClickableHelper.showLoadedAd(
            AdModule.appOpenAd.value,
            context as Activity

        ) {
            navigateFromSplash(navController, activity, context)
        }
    }
}

/*
 * Chooses the next startup step from a pair of splash and exit ad load states. It logs the pair,
 * then leaves the high splash screen through navigateFromSplashHigh if the splash ad was already
 * IMPRESSED, or calls safeNavigate with Dest.Splash and Dest.SplashHigh on FAIL. In any other
 * state except SUCCESS it does nothing. On SUCCESS it waits 200 ms and shows the splash ad through
 * AdShowHelper with an AdsStateLambda callback; on a first open it also requires the exit ad to
 * have settled.
 */
package app.startup

import W2.M_2
import android.app.Activity
import android.content.Context
import app.adconfig.LoadState
import app.ads2.AdManager
import app.adshow.AdShowHelper
import app.prefs.AppInstance
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import kotlinx.coroutines.delay

class AdsStateJob(
    private val navController: M_2,
    private val context: Context,
    private val activity: MainActivity
) {

    suspend fun run(statePair: Pair<LoadState, LoadState>) {

        val splashState = statePair.first
        val exitState = statePair.second

        ed.b_2.a.apply {
            i("SplashHighScreen")
            a(
                "ads State: " +
                        "$splashState " +
                        "$exitState"
            )
        }

        if (
            splashState ==
            LoadState.IMPRESSED
        ) {

            navigateFromSplashHigh(
                navController,
                activity,
                context
            )

            return
        }

        if (
            splashState ==
            LoadState.FAIL
        ) {

            safeNavigate(
                navController,
                Dest.Splash,
                Dest.SplashHigh
            )

            return
        }

        // Any other state, such as NONE, ends this run; the next combined emission from AdsWaitJob
        // starts a new one.
        if (
            splashState !=
            LoadState.SUCCESS
        ) {
            return
        }

        if (!AppInstance.INSTANT.isFirstOpen()) {

            delay(200L)

        } else {

            val states = listOf(
                LoadState.SUCCESS,
                LoadState.FAIL
            )

            // On a first open the splash ad waits until the exit ad has either loaded or failed;
            // while the exit ad is still pending, the run stops here.
            if (exitState !in states) {
                return
            }

            delay(200L)
        }

        // context is cast to Activity, so a non-Activity context throws ClassCastException here.
        AdShowHelper.showAd(
            AdManager.splashFlow,
            context as Activity,
            AdsStateLambda(
                navController,
                activity,
                context,
                0
            )
        )
    }
}

/*
 * Decides which ads to start loading, or skips ahead, each time the splash visibility flag is
 * evaluated. If ads may be requested and the splash ad is still NONE, a first open preloads the
 * exit ad. A later open with isFirstPermission still set only logs. Any other open loads the intro
 * ad, plus an interstitial when a check fails. In all three cases the splash ad load then starts.
 * If ads may not be requested, it calls navigateFromSplashHigh directly.
 */
package app.startup

import W2.M_2
import android.content.Context
import app.adconfig.AdConfig
import app.adconfig.LoadState
import app.ads2.AdManager
import app.container.AppContainer
import app.permission.PermissionType
import app.prefs.AppInstance
import com.facebook.internal.N_2
import com.pridatra.gpscamera.ui.activity.MainActivity

class PermissionRouteJob(
    private val visible: Boolean,
    private val navController: M_2,
    private val context: Context,
    private val activity: MainActivity
) {

    fun run() {

        // A false flag does nothing at all.
        if (visible) {

            val tag = AdConfig.TAG

            val container = AppContainer.getInstance()

            if (container.canRequestAds()) {

                // Acting only on NONE keeps repeated emissions from starting a second splash load
                // once one is underway.
                if (AdManager.splashFlow.currentState() == LoadState.NONE) {

                    if (AppInstance.INSTANT.isFirstOpen()) {

                        AdManager.exitFlow.loadAd(context)

                    } else if (
                        AppInstance.INSTANT
                            .prefs
                            .getBoolean("isFirstPermission", true)
                    ) {

                        ed.b_2.a.apply {
                            i("SplashHighScreen")
                            a("open permission")
                        }

                    } else {

                        AdManager.introFlow.loadAd(context)

                        // Permissions still missing
                        val list =
                            mutableListOf<PermissionType>()

                        // list collects a PermissionType for each of N_2.Q and N_2.R that returns
                        // false; only whether the list is empty is used.
                        if (!N_2.Q(context))
                            list.add(PermissionType.Camera)

                        if (!N_2.R(context))
                            list.add(PermissionType.Location)

                        if (list.isNotEmpty()) {

                            // For example, if only N_2.R returns false, list is [Location] and the
                            // interstitial load starts.
                            AdManager.getInterstitialFlow().loadAd(context)
                        }
                    }

                    AdManager.splashFlow.loadAd(context)
                }

            } else {

                navigateFromSplashHigh(
                    navController,
                    activity,
                    context
                )
            }
        }
    }
}

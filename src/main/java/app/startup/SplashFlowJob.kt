/*
 * Merges canRequestAdsState with purchasedFlow through SplashDelayLambda into one visibility flag
 * and runs a new PermissionRouteJob for every flag emitted.
 */
package app.startup

import W2.M_2
import android.content.Context
import app.billing.PurchaseManager
import app.consent.ConsentManager
import com.pridatra.gpscamera.ui.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class SplashFlowJob(
    private val navController: M_2,
    private val context: Context,
    private val activity: MainActivity
) {

    suspend fun run() {

        val flow1 = ConsentManager.getInstance().canRequestAdsState
        val flow2 = PurchaseManager.INSTANCE.purchasedFlow

        val visibleFlow =
            combine(flow1, flow2, SplashDelayLambda())

        // The routing decision is made again whenever either consent or purchase state changes.
        visibleFlow.collectLatest { visible ->

            PermissionRouteJob(
                visible,
                navController,
                context,
                activity
            ).run()
        }
    }
}

/*
 * Suspend tasks that switch to the main thread and start a load on one of AdManager's two
 * interstitial holders, using the application as context.
 */
package app.ads2

import app.ads.interstitial.InterstitialLoader
import com.pridatra.gpscamera.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the all-price interstitial (mainFlow). */
class LoadAllPriceAdsTask {
    /**
     * Reading the lazy value here creates the loader on first use.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
        (AdManager.mainFlow.value as InterstitialLoader).load(App.instance)
    }
}

/** Loads the high-price interstitial (secondaryFlow). */
class LoadHighAdsTask {
    suspend fun run() = withContext(Dispatchers.Main) {
        (AdManager.secondaryFlow.value as InterstitialLoader).load(App.instance)
    }
}

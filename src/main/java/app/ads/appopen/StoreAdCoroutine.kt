/*
 * Waits up to the manager's timeoutMillis for loadFirstAd. If an ad comes back, it stores the ad,
 * the time it was stored and SUCCESS. On a timeout or when no unit loads, it clears the stored ad
 * and sets FAIL.
 */
package app.ads.appopen

import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull
import app.adconfig.LoadState

suspend fun storeAd(
    manager: AppOpenAdManager,
    context: Context) {

    val timeout = manager.timeoutMillis
    val ad = withTimeoutOrNull(timeout) {
        loadFirstAd(manager, context)
    }
    if (ad != null) {
        // store ad
        manager.loadedAd = ad
        manager.loadStartTime = System.currentTimeMillis()
        manager.stateFlow.value = LoadState.SUCCESS
    } else {
        // nothing there
        manager.loadedAd = null
        manager.stateFlow.value = LoadState.FAIL
    }
}

/*
 * Loads an interstitial within the manager's timeout and records the outcome. On success it stores
 * the ad, the time it loaded and the SUCCESS state; otherwise it clears the ad and sets FAIL.
 */
package app.ads.interstitial

import android.content.Context
import app.adconfig.LoadState
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun AdManager.loadWithTimeout(activity: Context) {
    // The result is null both when the timeout expires and when no unit returns an ad, so the two
    // cases end the same way.
    val loadedAd = withTimeoutOrNull(timeout) { loadInterstitial(activity) }
    onLoaded(loadedAd != null)
    if (loadedAd != null) {
        this.loadedAd = loadedAd
        this.loadedAt = System.currentTimeMillis()
        this.stateFlow.value = LoadState.SUCCESS
    } else {
        this.loadedAd = null
        this.stateFlow.value = LoadState.FAIL
    }
}

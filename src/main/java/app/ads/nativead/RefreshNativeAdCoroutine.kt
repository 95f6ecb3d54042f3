/*
 * Runs one fetch bounded by loader.timeout milliseconds and stores the result. An ad becomes
 * loadedAd with SUCCESS and a fresh loadStartTime, while a timeout or no ad clears loadedAd and
 * sets FAIL.
 */
package app.ads.nativead

import android.content.Context
import app.adconfig.LoadState
import kotlinx.coroutines.withTimeoutOrNull

class RefreshNativeAdCoroutine(
    private val loader: NativeAdLoader,
    private val context: Context
) {
    suspend fun run() {
        loader.skipReload = false
        val adResult = withTimeoutOrNull(loader.timeout) {
            FetchNativeAdsCoroutine(loader, context).run()
        }
        if (adResult != null) {
            loader.loadedAd = adResult
            loader.loadStartTime = System.currentTimeMillis()
            loader.stateFlow.value = LoadState.SUCCESS
        } else {
            loader.loadedAd = null
            loader.stateFlow.value = LoadState.FAIL
        }
    }

}

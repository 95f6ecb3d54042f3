/*
 * Runs storeAd for this manager on the main dispatcher and suspends until it stores an ad or
 * fails.
 */
package app.ads.appopen

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppOpenAdManager.launchAdLoad(context: Context) {
    withContext(Dispatchers.Main) {
        storeAd(this@launchAdLoad, context)
    }
}

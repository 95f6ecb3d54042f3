/*
 * Runs the timed interstitial load on the main dispatcher and suspends the caller until it
 * completes.
 */
package app.ads.interstitial

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdManager.dispatchLoad(activity: Context) {
    withContext(Dispatchers.Main) {
        loadWithTimeout(activity)
    }
}

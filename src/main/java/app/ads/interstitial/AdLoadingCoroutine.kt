/*
 * Walks the manager's ad units one at a time, turning each callback-based Google Mobile Ads load
 * into a suspending call. A disabled unit, or one whose setup throws, resumes with null so the
 * loop moves on to the next unit. InterstitialLoadCallback resumes with the loaded ad or with
 * null. If no unit yields an ad, the result is null.
 */
package app.ads.interstitial

import android.content.Context
import app.adconfig.AdGroupLoader
import app.handlers.CancelHandler
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import ed.b_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Tries the configured ad units in order and returns the first interstitial that loads.
internal suspend fun AdManager.loadInterstitial(activity: Context): InterstitialAd? {
    for (adUnit in ads) {
        // Each unit waits for its own callback before the next is tried, so units load one after
        // another and never in parallel.
        val ad = suspendCancellableCoroutine<InterstitialAd?> { cont ->
            try {
                if (!adUnit.isEnabled()) {
                    cont.resume(null)
                } else {
                    b_2.a.i(tagName)
                    b_2.a.a("loading: ${AdGroupLoader.buildAdLabel(adUnit)}")
                    val startTime = System.currentTimeMillis()
                    val request = AdManagerAdRequest.Builder().build()

                    InterstitialAd.load(activity, adUnit.adUnitId, request, InterstitialLoadCallback(this, adUnit, startTime, cont))
                }
                // The cancellation handler is registered for disabled units too, even though they
                // have already resumed.
                cont.invokeOnCancellation(CancelHandler(7, this, adUnit))
            } catch (e: Exception) {
                e.printStackTrace()
                cont.resume(null)
            }
        }
        if (ad != null) return ad
    }
    return null
}

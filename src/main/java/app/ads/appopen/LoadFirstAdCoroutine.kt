/*
 * Tries the manager's ad units in list order and returns the first app open ad that loads, or null
 * when none does. For each unit the loop suspends until its load callback resumes the
 * continuation. A disabled unit, or an exception from isEnabled or from starting the load, resumes
 * with null at once, so the loop moves on to the next unit.
 */
package app.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import ed.b_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun loadFirstAd(
    manager: AppOpenAdManager,
    context: Context
): AppOpenAd? {
    for (adData in manager.ads) {
        val ad = suspendCancellableCoroutine { cont: CancellableContinuation<AppOpenAd?> ->
            val enabled = try {
                adData.isEnabled()
            } catch (e: Exception) {
                e.printStackTrace()
                // go to next ad
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            val adUnitId = adData.adUnitId
            try {
                if (!enabled) {
                    // go to next ad
                    cont.resume(null)
                } else {
                    val startTime = System.currentTimeMillis()
                    b_2.a.i(manager.tagName)
                    b_2.a.a("fetchAd: $adUnitId")
                    val request = AdRequest.Builder().build()
                    AppOpenAd.load(
                        context,
                        adUnitId,
                        request,
                        AppOpenLoadCallback(manager, adData, startTime, cont)
                    )
                }
                // If the coroutine is cancelled, for example by storeAd's timeout, cleanListeners
                // runs for the unit being tried at that moment.
                cont.invokeOnCancellation { manager.cleanListeners(adData) }
            } catch (e: Exception) {
                e.printStackTrace()
                // go to next ad
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
        }
        // A null result means this unit gave no ad, so the loop goes on to the next one.
        if (ad != null) return ad
    }
    return null










}

/*
 * Receives the result of one ad unit's load and resumes the suspended loadInterstitial call. On
 * failure it resumes with null so the next unit is tried. On success it attaches a paid-event
 * listener, logs the mediation adapter and reports the load time to Firebase Analytics. That event
 * is named after the unit's prefKey.
 */
package app.ads.interstitial

import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.media.PaidEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ed.b_2
import app.analytics.FirebaseAnalyticsHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import androidx.core.os.bundleOf

class InterstitialLoadCallback(
    val manager: AdManager,
    val adUnit: AdDataConfig,
    val startTime: Long,
    val continuation: CancellableContinuation<InterstitialAd?>
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val log = b_2.a
        log.i(manager.tagName)
        log.c("onAdFailedToLoad: ${AdGroupLoader.buildAdLabel(adUnit)} ${loadAdError.message}")
        continuation.resume(null)
    }

    override fun onAdLoaded(interAd: InterstitialAd) {
        super.onAdLoaded(interAd)

        val mediationClassName = interAd.responseInfo.mediationAdapterClassName
        // Keeps only the last dot-separated segment, so com.example.FooAdapter becomes FooAdapter;
        // a null class name yields null.
        val adapterName = mediationClassName?.split(".")?.lastOrNull()

        val log = b_2.a
        log.i(manager.tagName)
        log.a("onAdLoaded: ${AdGroupLoader.buildAdLabel(adUnit)} - $adapterName")
        interAd.setOnPaidEventListener(PaidEventListener(manager, adUnit, interAd, 12))

        // Report how long this ad unit took to load
        val eventName = "time_" + adUnit.prefKey
        // The time runs from the request in loadInterstitial to this callback; a start of 1000
        // with now at 3500 gives 2500 ms.
        val bundle = bundleOf("time" to (System.currentTimeMillis() - startTime))
        FirebaseAnalyticsHolder.getAnalytics().logEvent(eventName, bundle)
        log.i("FirebaseAnalyticsUtil")
        log.a("logEvent: $eventName - $bundle")

        // Resuming last means the listener and the analytics event are in place before the ad
        // reaches the caller.
        continuation.resume(interAd)
    }
}

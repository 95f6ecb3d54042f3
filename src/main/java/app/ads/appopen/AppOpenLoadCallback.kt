/*
 * Resumes a waiting load coroutine with the result of one app open ad request. A failure resumes
 * with null so the caller can try the next unit. A success first attaches a paid-event listener
 * and logs the load time to analytics, then resumes with the ad.
 */
package app.ads.appopen

import androidx.core.os.bundleOf
import app.adconfig.AdDataConfig
import app.analytics.FirebaseAnalyticsHolder
import app.media.PaidEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ed.b_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppOpenLoadCallback(
        private val manager: AppOpenAdManager,
        private val adUnit: AdDataConfig,
        private val startTime: Long,
        private val continuation: CancellableContinuation<AppOpenAd?>
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        b_2.a.i(manager.tagName)
        b_2.a.c("onAdFailedToLoad: ${adUnit.adUnitId} ${loadAdError.message}")
        continuation.resume(null)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        b_2.a.i(manager.tagName)
        b_2.a.a("onAdLoaded: ${adUnit.adUnitId}")
        ad.onPaidEventListener = PaidEventListener(manager, adUnit, ad)
        // The event name comes from the unit's prefKey, so each unit logs its own load-time event;
        // the value is the milliseconds since the request started.
        val event = "time_${adUnit.prefKey}"
        val bundle = bundleOf(
                "time" to System.currentTimeMillis() - startTime
        )
        FirebaseAnalyticsHolder.getAnalytics().logEvent(event, bundle)
        b_2.a.i("FirebaseAnalyticsUtil")
        b_2.a.a("logEvent: $event - $bundle")

        continuation.resume(ad)
    }

}

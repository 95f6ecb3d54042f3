/*
 * Listens to one AdView that BannerLoader created for a single ad unit. Besides resuming the
 * loader, it logs each event, records the load time to analytics and forwards impressions and
 * clicks to the banner's callbacks.
 */
package app.ads.banner

import androidx.core.os.bundleOf
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.analytics.FirebaseAnalyticsHolder
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import logging.LogHolder
import kotlin.coroutines.resume

/**
 * Reports one ad unit's load outcome back to BannerLoader by resuming the waiting continuation:
 * null on failure, the AdView on success. Only the first outcome resumes it: a shown banner's
 * refresh reports its loads again.
 */
class BannerAdListener(
    private val adView: AdView,
    private val banner: BannerAd,
    private val adUnit: AdDataConfig,
    private val startTime: Long,
    private val continuation: CancellableContinuation<AdView?>,
    private val onImpression: () -> Unit,
    private val onClicked: (() -> Unit)
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        LogHolder.logger.apply {
            setTag(banner.tagName)
            debug("onAdClicked: ${AdGroupLoader.buildAdLabel(adUnit)}")
        }
        if (n_2.y().f) {
            n_2.y().g = true
        }
        onClicked()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        LogHolder.logger.apply {
            setTag(banner.tagName)
            error("onAdFailedToLoad: ${AdGroupLoader.buildAdLabel(adUnit)} ${adError.message}")
        }
        // The isActive check drops any outcome after the first one, or after the timeout has
        // cancelled the wait, since resuming a continuation twice throws.
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        LogHolder.logger.apply {
            setTag(banner.tagName)
            debug("onAdImpression: ${AdGroupLoader.buildAdLabel(adUnit)}")
        }

        onImpression()

    }

    override fun onAdLoaded() {
        super.onAdLoaded()


        // Keeps only the adapter's simple class name, e.g.
        // com.google.ads.mediation.admob.AdMobAdapter becomes AdMobAdapter; it stays null when
        // there is no response info or adapter name.
        val mediationAdapterClassName = adView.responseInfo
            ?.mediationAdapterClassName
            ?.split(".")
            ?.lastOrNull()

        LogHolder.logger.apply {
            setTag(banner.tagName)
            debug("onAdLoaded: ${AdGroupLoader.buildAdLabel(adUnit)} - $mediationAdapterClassName")
        }

        // Analytics
        val eventName = "time_${adUnit.prefKey}"
        // Milliseconds since BannerLoader built this view, so a load begun at 1000 and finished at
        // 1850 logs time 850 under "time_" plus the unit's prefKey.
        val loadTime = System.currentTimeMillis() - startTime
        val bundle = bundleOf("time" to loadTime)
        FirebaseAnalyticsHolder.getAnalytics().logEvent(eventName, bundle)
        LogHolder.logger.apply {
            setTag("FirebaseAnalyticsUtil")
            debug("logEvent: $eventName - $bundle")
        }

        // A later success still logs and sends analytics above, but leaves the loader's result
        // unchanged.
        if (continuation.isActive) continuation.resume(adView)
    }
}

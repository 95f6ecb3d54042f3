/*
 * Turns a paid-event callback into one analytics event and one log line. The bundle holds the
 * value in currency units, the currency code and the unit's prefKey.
 */
package app.media

import androidx.core.os.bundleOf
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.analytics.FirebaseAnalyticsHolder
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import ed.b_2

/** Reports the revenue of a paid event of ad (loaded by loader for unit) to analytics. */
class PaidEventListener(
    private val loader: AdGroupLoader,
    private val unit: AdDataConfig,
    private val ad: Any,
) : OnPaidEventListener {
    /** The form the interstitial, banner and native callbacks use; kind names the ad format and adds nothing. */
    constructor(loader: AdGroupLoader, unit: AdDataConfig, ad: Any, kind: Int) : this(loader, unit, ad)

    override fun onPaidEvent(adValue: AdValue) {
        // Dividing by 1_000_000.0 gives a Double: 1_250_000 micros becomes 1.25.
        val bundle = bundleOf(
            "value" to adValue.valueMicros / 1_000_000.0,
            "currency" to adValue.currencyCode,
            "ad_unit" to unit.prefKey,
        )
        FirebaseAnalyticsHolder.getAnalytics().logEvent("paid_ad_impression", bundle)
        b_2.a.i(loader.tagName)
        // The same bundle is logged after the unit's label, so the log shows exactly what
        // analytics received.
        b_2.a.a("onPaidEvent: ${AdGroupLoader.buildAdLabel(unit)} $bundle")
    }
}

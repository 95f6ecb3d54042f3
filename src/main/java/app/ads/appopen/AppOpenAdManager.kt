package app.ads.appopen

import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.utils.decodeBase64
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdManager private constructor(ads: ArrayList<AdDataConfig>)
    : AdGroupLoader(ads) {

    companion object {
        // Timeout for loading an ad, in seconds.
        private const val TIMEOUT = 20L
    }

    /**
     * 20 × 1000 = 20000 ms.
     */
    val timeoutMillis = TIMEOUT * 1000L

    /** The loaded ad, as the Java field MainActivity's reset clears; loadedAd is this field. */
    @JvmField
    var ad: Any? = null

    override var loadedAd: Any?
        get() = ad
        set(value) {
            ad = value
        }

    /** stateFlow, as the Java field MainActivity's reset sets. */
    @JvmField
    val state = stateFlow

    /** Lets go of the loaded ad: it no longer reports its show or paid events here. */
    fun release() {
        val appOpenAd = ad as AppOpenAd? ?: return
        appOpenAd.fullScreenContentCallback = null
        appOpenAd.onPaidEventListener = null
    }

    /**
     * Each pair is (prefKey, adUnitId), both Base64-encoded.
     */
    constructor(adIDs: Array<Pair<String, String>>) : this(
        buildAds(adIDs)
    )
}

private fun buildAds(adIDs: Array<Pair<String, String>>): ArrayList<AdDataConfig> {
    // Pairs with an empty part are dropped before decoding; order is kept. If all are dropped, no
    // ad is ever loaded.
    val filterAdIDs = adIDs.filter {
        it.first.isNotEmpty() && it.second.isNotEmpty()
    }
    return ArrayList(filterAdIDs.map {
        AdDataConfig(
            adUnitId = decodeBase64(it.second),
            prefKey = decodeBase64(it.first)
        )
    })
}

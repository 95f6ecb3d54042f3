package app.ads3

import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.utils.decodeBase64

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

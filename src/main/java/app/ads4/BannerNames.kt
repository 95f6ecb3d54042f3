package app.ads4

import android.os.Bundle
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.adconfig.LoadState
import com.google.firebase.analytics.FirebaseAnalytics
import logging.LogHolder

/** A load is due unless one is running or an ad is held. */
fun AdGroupLoader.needsLoad(): Boolean = getState() != LoadState.LOADING && loadedAd == null

/** A unit's load given up (timeout): the unit holds nothing yet, so this only logs it. */
fun BannerAd.cleanup(adUnit: AdDataConfig) {
    LogHolder.logger.apply {
        setTag(tagName)
        debug("cancelled: ${AdGroupLoader.buildAdLabel(adUnit)}")
    }
}

/** logEvent with the parameters first, as the banner's listener calls it. */
fun FirebaseAnalytics.logEvent(params: Bundle, name: String) = logEvent(name, params)

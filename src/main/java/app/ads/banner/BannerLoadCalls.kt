/*
 * Banner loader helpers: a load check built from the state and the held ad, and a cancellation
 * hook that only logs.
 */
package app.ads.banner

import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import app.adconfig.LoadState
import logging.LogHolder

/** A load is due unless one is running or an ad is held. */
fun AdGroupLoader.needsLoad(): Boolean = getState() != LoadState.LOADING && loadedAd == null

/** A unit's load given up (timeout): the unit holds nothing yet, so this only logs it. */
fun BannerAd.cleanup(adUnit: AdDataConfig) {
    // The tag is set first so the message appears under this banner's tag.
    LogHolder.logger.apply {
        setTag(tagName)
        debug("cancelled: ${AdGroupLoader.buildAdLabel(adUnit)}")
    }
}

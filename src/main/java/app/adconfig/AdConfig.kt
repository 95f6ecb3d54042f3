/*
 * Holds the ad settings request and, on construction, hands it with the application to
 * ConsentManager.create, so consent setup starts as soon as the config exists.
 */
package app.adconfig

import adsettings.CallbackRequest
import android.app.Application
import app.consent.ConsentManager

/**
 * The ad setup App makes at start ("pandaAds"): it keeps the ad settings and makes the consent
 * manager for them. The companion holds the one "an ad is showing" flag, isShowingAd.
 */
class AdConfig(application: Application, val request: CallbackRequest) {
    init {
        ConsentManager.create(application, request)
    }

    companion object {
        const val TAG = "AdConfig"

        /**
         * Process-wide, and set by the interstitial loader just before an ad shows; while set,
         * show skips.
         */
        @JvmField
        var isShowingAd = false
    }
}

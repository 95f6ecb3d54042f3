package app.adconfig

import adsettings.CallbackRequest
import android.app.Application
import app.consent.ConsentManager

/**
 * The ad setup App makes at start ("pandaAds"): it keeps the ad settings and makes the consent
 * manager for them. The companion holds the one "an ad is showing" flag; isShowingAds, isShowing
 * and isShowingInterstitial are other names for isShowingAd.
 */
class AdConfig(application: Application, val request: CallbackRequest) {
    init {
        ConsentManager.create(application, request)
    }

    companion object {
        const val TAG = "AdConfig"

        @JvmField
        var isShowingAd = false

        var isShowingAds: Boolean
            get() = isShowingAd
            set(value) {
                isShowingAd = value
            }

        var isShowing: Boolean
            get() = isShowingAd
            set(value) {
                isShowingAd = value
            }

        var isShowingInterstitial: Boolean
            get() = isShowingAd
            set(value) {
                isShowingAd = value
            }
    }
}

// Stand-in for AdMob's AdLoader (play-services-ads can't resolve here). No ad network is reachable, so every native
// load ends as a load with no fill: the listener's onAdFailedToLoad runs on the main thread, as the SDK reports it.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) {
        LoadAdError.postNoFill { listener?.onAdFailedToLoad(it) }
    }

    class Builder(val context: Context, val adUnitId: String) {
        private var listener: AdListener? = null
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }

        /**
         * Both option setters drop their argument and return the builder, while the SDK applies
         * such options to the native ads it loads.
         */
        fun withAdManagerAdViewOptions(options: AdManagerAdViewOptions) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(listener)
    }
}

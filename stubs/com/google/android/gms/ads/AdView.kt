// Stand-in for AdMob's AdView (play-services-ads can't resolve here): a banner view whose every
// load ends with no fill: the listener's onAdFailedToLoad runs on the main thread, as the SDK reports it.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var adSize: AdSize? = null
        private set

    /** No ad is ever served, so there is no response. */
    val responseInfo: ResponseInfo? get() = null

    fun setAdSize(size: AdSize) {
        // Unlike the SDK, which throws once a size is already set, a later call here just replaces
        // it.
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        LoadAdError.postNoFill { adListener?.onAdFailedToLoad(it) }
    }

    fun destroy() {
        adListener = null
        removeAllViews()
    }
}

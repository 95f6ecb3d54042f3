// Stand-in for AdMob's NativeAd (play-services-ads can't resolve here): a loaded native ad (none is ever loaded here).
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

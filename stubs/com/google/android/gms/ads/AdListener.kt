// Stand-in for AdMob's AdListener (play-services-ads can't resolve here): events of a native or banner ad load.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClicked() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}

    open fun onAdImpression() {}

    open fun onAdLoaded() {}
}

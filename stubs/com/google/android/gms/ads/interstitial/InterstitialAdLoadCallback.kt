// Stand-in for AdMob's InterstitialAdLoadCallback (play-services-ads can't resolve here): the result of an interstitial load.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

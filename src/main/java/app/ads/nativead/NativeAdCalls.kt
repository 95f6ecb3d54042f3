package app.ads.nativead

import app.adconfig.AdDataConfig
import app.ads.appopen.cleanListeners

/** Told when a unit's load is given up (the refresh timeout): its late callback is ignored. */
fun NativeAdLoader.onLoadCancelled(ad: AdDataConfig) = cleanListeners(ad)

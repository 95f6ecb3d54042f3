package app.ads6

import app.adconfig.AdDataConfig
import app.ads3.cleanListeners

/** Told when a unit's load is given up (the refresh timeout): its late callback is ignored. */
fun NativeAdLoader.onLoadCancelled(ad: AdDataConfig) = cleanListeners(ad)

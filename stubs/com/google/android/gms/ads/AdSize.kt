// Stand-in for AdMob's AdSize (play-services-ads can't resolve here): a banner's size in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** An anchored adaptive banner as wide as given: its height is width / 6.4, at least 50 dp. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, maxOf(50, (width / 6.4).toInt()))
    }
}

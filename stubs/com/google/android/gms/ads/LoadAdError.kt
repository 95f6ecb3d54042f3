// Stand-in for AdMob's LoadAdError (play-services-ads can't resolve here): the error a failed load reports.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    internal companion object {
        /** The SDK's ERROR_CODE_NO_FILL. */
        private const val NO_FILL = 3

        /** Reports a load that found no ad (no fill), on the main thread, as the SDK does. */
        fun postNoFill(report: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { report(LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads")) }
        }
    }
}

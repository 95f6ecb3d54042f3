// Stand-in for AdMob's AdManagerAdViewOptions (play-services-ads can't resolve here): impression options of a native load.
package com.google.android.gms.ads.formats

class AdManagerAdViewOptions private constructor(val manualImpressionsEnabled: Boolean) {
    class Builder {
        private var manualImpressionsEnabled = false

        fun setManualImpressionsEnabled(enabled: Boolean) = apply { manualImpressionsEnabled = enabled }

        fun build() = AdManagerAdViewOptions(manualImpressionsEnabled)
    }
}

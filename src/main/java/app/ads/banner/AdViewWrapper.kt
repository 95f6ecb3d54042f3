/*
 * Wraps one AdView so the banner host can hold it as Compose state.
 */
package app.ads.banner

import com.google.android.gms.ads.AdView

data class AdViewWrapper(
    val adView: AdView
)

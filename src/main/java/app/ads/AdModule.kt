/*
 * Typed names for AdManager's lazy flows. The casts are unchecked, so a holder of another type
 * fails only when its value is used; nativeAd reads exitFlow.
 */
package app.ads

import app.ads2.AdManager
import app.ads.interstitial.InterstitialLoader
import app.ads.nativead.NativeAdLoader

/** The splash's ads: its interstitial and, on the first open, the language screen's native ad. */
object AdModule {
    @Suppress("UNCHECKED_CAST")
    val appOpenAd: Lazy<InterstitialLoader> get() = AdManager.splashFlow as Lazy<InterstitialLoader>

    @Suppress("UNCHECKED_CAST")
    val nativeAd: Lazy<NativeAdLoader> get() = AdManager.exitFlow as Lazy<NativeAdLoader>
}

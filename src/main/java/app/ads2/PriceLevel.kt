/*
 * Two tiers; High is declared first, so it has ordinal 0.
 */
package app.ads2

/** Which interstitial loader goes next: the high-price units or the all-price units. */
enum class PriceLevel {
    High,
    AllPrice,
}

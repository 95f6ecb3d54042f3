/*
 * Two banner kinds as plain entries with no data attached.
 */
package app.ads.banner

/** The banner type: an adaptive banner, or a collapsible one. */
enum class BannerConfig {
    BANNER_ADAPTIVE,
    BANNER_COLLAPSIBLE,
}

package app.ads4

/** The banner type: an adaptive banner, or a collapsible one. */
enum class BannerConfig {
    BANNER_ADAPTIVE,
    BANNER_COLLAPSIBLE,
}

/*
 * Loaders publish these on their state flow: load sets FAIL when no load may start, and LOADING
 * while one runs.
 */
package app.adconfig

/**
 * The load state of an ad loader. The order matters: callers test ordinals (1 LOADING and
 * 2 SUCCESS mean busy or ready; only 2 lets a loaded ad be shown).
 */
enum class LoadState {
    NONE,
    LOADING,
    SUCCESS,
    FAIL,
    IMPRESSED,

    /** The banner's check for a lost connection (BannerStateCollector); no loader sets it. */
    NH
}

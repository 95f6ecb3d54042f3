package app.adconfig

/** The native loaders' name for LoadState. */
typealias AdLoadState = LoadState

package app.editor

/** The camera screen's control-bar actions. */
enum class LoadPackagesEffect { Back, TimeOff, Swap, Down }

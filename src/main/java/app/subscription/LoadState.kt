package app.subscription

/** The ad load state under the package the banner files read it from. */
typealias LoadState = app.adconfig.LoadState

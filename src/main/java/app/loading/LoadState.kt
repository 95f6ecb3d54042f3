package app.loading

/** The ad load state (one enum, app.adstate.LoadState). */
typealias LoadState = app.adstate.LoadState

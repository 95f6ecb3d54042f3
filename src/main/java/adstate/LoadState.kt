package adstate

/** The ad loaders' load state under the package the banner reads it from. */
typealias LoadState = app.adconfig.LoadState

package app.media

/** The saved-media loaders under the package Home's startup reads them from. */
typealias AppContainer = app.storage.AppContainer

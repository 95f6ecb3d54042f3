package app.actions

/** The packages on sale as the settings page's upsell reads them. */
typealias LibraryActions = app.ui.media.IndexedCollection

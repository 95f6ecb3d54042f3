package app.template.ui

/** The home panel's actions: Home's actions (its cards and buttons). */
typealias LibraryAction = app.home.HomeAction

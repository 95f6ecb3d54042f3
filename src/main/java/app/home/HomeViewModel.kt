package app.home

/** StampViewModel under the name Home's actions take it by (its members' names there are in app.nav). */
typealias HomeViewModel = app.stamp.StampViewModel

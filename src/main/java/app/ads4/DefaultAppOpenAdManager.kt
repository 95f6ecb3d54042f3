package app.ads4

/** The app-open reset's name for the app-open loader. */
typealias DefaultAppOpenAdManager = app.ads3.AppOpenAdManager

package app.nav

/** NavigationAction under the name Home's actions hand to the interstitial (kinds 2, 3, 4). */
typealias NavigateAfterAd = NavigationAction

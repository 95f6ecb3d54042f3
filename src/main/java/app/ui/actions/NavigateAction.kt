package app.ui.actions

/** Navigation after an interstitial (9 back from the library, 10 back from a result): NavigationActionLambda. */
typealias NavigateAction = app.subscription.NavigationActionLambda

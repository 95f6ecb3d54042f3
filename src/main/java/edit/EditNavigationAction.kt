package edit

/** Leaving the edit screen (NavigationActionLambda kind 7: back from Edit). */
typealias EditNavigationAction = app.subscription.NavigationActionLambda

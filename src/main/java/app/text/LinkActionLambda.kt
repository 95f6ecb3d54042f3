package app.text

/** A link's action (kinds 1 and 2: the first link of a list, or one link): DeferredAction's link kinds. */
typealias LinkActionLambda = app.iap.DeferredAction

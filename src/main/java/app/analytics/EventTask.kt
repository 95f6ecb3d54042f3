package app.analytics

/** The analytics-event action (name, 10) under the name the camera content builds it by. */
typealias EventTask = app.nav.ActionFunction

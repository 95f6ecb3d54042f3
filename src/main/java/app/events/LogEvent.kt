package app.events

/** The analytics event action under the name the screens' callbacks use. */
typealias LogEvent = app.nav.ActionFunction

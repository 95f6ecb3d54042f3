package app.nav

/** ActionFunction under the name the screen callbacks log events with: LogEventAction(name, 10) logs the event name. */
typealias LogEventAction = ActionFunction

package app.logging

/** The app's log under the name the banner reloader logs with. */
typealias Profiler = app.log.LogHolder

package app.log

/** The log under the name the camera files use (Logger.tag(t).d(...)). */
typealias Logger = LogHolder

package ed

typealias LogHolder = app.log.LogHolder

package adconfig

typealias LoadState = app.adconfig.LoadState

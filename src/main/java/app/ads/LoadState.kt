package app.ads

typealias LoadState = app.adconfig.LoadState

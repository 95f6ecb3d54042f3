package app.adstate

typealias LoadState = app.adconfig.LoadState

package app.adstate

typealias AdConfig = app.adconfig.AdConfig

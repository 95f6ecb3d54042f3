package adconfig

typealias AdConfig = app.adconfig.AdConfig

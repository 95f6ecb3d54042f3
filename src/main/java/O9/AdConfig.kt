package O9

typealias AdConfig = app.adconfig.AdConfig

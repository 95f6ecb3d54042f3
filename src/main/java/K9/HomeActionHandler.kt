package K9

typealias HomeActionHandler = app.home.HomeActionHandler

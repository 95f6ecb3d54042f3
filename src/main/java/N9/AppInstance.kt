package N9

typealias AppInstance = app.prefs.AppInstance

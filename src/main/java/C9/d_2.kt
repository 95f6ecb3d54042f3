package C9

/** The JSON element descriptor suppliers (kinds 2-6) are StartupTask's. */
typealias d_2 = app.startup.StartupTask

package timber.log

/** The native ad files log through Timber: the app's log forest (App plants its trees there). */
typealias Timber = app.log.LogHolder

package app.analytics

/** FirebaseAnalyticsHolder under its obfuscated name: a() is the analytics instance. */
typealias a_2 = FirebaseAnalyticsHolder

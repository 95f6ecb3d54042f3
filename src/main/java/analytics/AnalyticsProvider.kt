package analytics

typealias AnalyticsProvider = app.analytics.FirebaseAnalyticsHolder

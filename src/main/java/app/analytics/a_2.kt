package app.analytics

typealias a_2 = FirebaseAnalyticsHolder

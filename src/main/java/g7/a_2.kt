package g7

typealias a_2 = app.analytics.FirebaseAnalyticsHolder

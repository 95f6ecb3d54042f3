package g7

import app.analytics.FirebaseAnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance under its obfuscated name. */
object a_2 {
    fun a(): FirebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
}

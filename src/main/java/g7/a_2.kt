package g7

import com.google.firebase.analytics.FirebaseAnalytics
import com.pridatra.gpscamera.App

/** The app's analytics instance under its obfuscated name. */
object a_2 {
    fun a(): FirebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)
}

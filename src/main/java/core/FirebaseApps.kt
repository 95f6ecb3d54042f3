package core

import com.google.firebase.FirebaseApp

object FirebaseApps {
    fun defaultApp(): FirebaseApp = FirebaseApp.getInstance()
}

/** The application context, for code that has none at hand. */
object ContextProvider {
    fun get(): android.content.Context = com.pridatra.gpscamera.App.instance
}

/** The configuration holder's callback. */
interface Callback

package core

import com.google.firebase.FirebaseApp

/** The process's Firebase apps; defaultApp() is the default one. */
object FirebaseApps {
    fun defaultApp(): FirebaseApp = FirebaseApp.getInstance()
}

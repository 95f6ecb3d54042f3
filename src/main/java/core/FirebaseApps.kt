package core

import com.google.firebase.FirebaseApp

object FirebaseApps {
    fun defaultApp(): FirebaseApp = FirebaseApp.getInstance()
}

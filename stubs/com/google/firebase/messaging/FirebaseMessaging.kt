// Stand-in for Firebase Cloud Messaging: with no Google Play services here, a token request
// fails as it does on a device without them.
package com.google.firebase.messaging

import com.google.firebase.FirebaseApp
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseMessaging {
    /** The executor that token requests run on. */
    val f: Executor = Executors.newSingleThreadExecutor()

    fun blockingGetToken(): String = throw IOException("SERVICE_NOT_AVAILABLE")

    companion object {
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseMessaging = app.get(FirebaseMessaging::class.java)!!
    }
}

// Stand-in for Firebase Analytics, which can't start here without the Firebase configuration: it
// keeps the collection switch and consent, and logs each event to Logcat while collection is on.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** The measurement client: zza switches collection, zzc sets consent. */
    val a = Measurement()

    /**
     * Names and params go unchecked here, while Analytics drops events whose names break its
     * rules, such as more than 40 characters.
     */
    fun logEvent(name: String, params: Bundle?) = a.log(name, params)

    class Measurement {
        @Volatile
        var collectionEnabled = true
        val consent = Bundle()

        fun zza(enabled: Boolean) {
            collectionEnabled = enabled
        }

        fun zzc(bundle: Bundle) = synchronized(consent) { consent.putAll(bundle) }

        fun log(name: String, params: Bundle?) {
            if (collectionEnabled) Log.d("FA", "event $name $params")
        }
    }

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

// Stand-in for Firebase's app and component runtime: the real one can't start here without the
// project's Firebase configuration. It builds each Firebase component the app asks for, once.
package com.google.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.pridatra.gpscamera.App
import m7.CrashlyticsComponent

class FirebaseApp private constructor(val applicationContext: Context) {
    private val components = HashMap<Class<*>, Any>()
    private var deleted = false

    fun checkNotDeleted() = check(!deleted) { "FirebaseApp was deleted" }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T? = synchronized(components) {
        components.getOrPut(type) {
            when (type) {
                RemoteConfigComponent::class.java -> RemoteConfigComponent(applicationContext)
                CrashlyticsComponent::class.java -> CrashlyticsComponent(applicationContext)
                FirebaseMessaging::class.java -> FirebaseMessaging()
                else -> return null
            }
        } as T
    }

    companion object {
        /**
         * Built on first use from the app's context, while the real getInstance throws unless
         * Firebase was initialized first.
         */
        private val default by lazy { FirebaseApp(App.instance.applicationContext) }

        fun getInstance(): FirebaseApp = default

        fun instance(): FirebaseApp = default
    }
}

/*
 * Lazily creates one FirebaseAnalytics instance for the default FirebaseApp and caches it in a
 * volatile field, so callers after the first get it without taking the lock.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp

object FirebaseAnalyticsHolder {

    @Volatile
    private var instance: FirebaseAnalytics? = null

    private val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        // The second null check inside the lock stops two racing first callers from both building
        // an instance.
        return instance ?: synchronized(lock) {
            instance ?: run {
                val app = FirebaseApp.getInstance()
                app.checkNotDeleted()
                FirebaseAnalytics.getInstance(app.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}

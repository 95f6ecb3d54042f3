package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import core.FirebaseApps

object FirebaseAnalyticsHolder {

    @Volatile
    private var instance: FirebaseAnalytics? = null

    private val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        // The volatile read skips the lock once the instance is set. The second check stops two
        // threads from both creating it.
        return instance ?: synchronized(lock) {
            instance ?: run {
                val app = FirebaseApps.defaultApp()
                app.checkNotDeleted()
                FirebaseAnalytics.getInstance(app.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}

/*
 * A suspend function object that, when invoked, records one app_open event with no parameters
 * through Firebase Analytics.
 */
package app.startup

import app.analytics.FirebaseAnalyticsHolder
import com.pridatra.gpscamera.App
import kotlinx.coroutines.CoroutineScope

/** Logs the app's open to analytics. */
class StartAnalyticsJob(val app: App, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FirebaseAnalyticsHolder.getAnalytics().logEvent("app_open", null)
    }
}

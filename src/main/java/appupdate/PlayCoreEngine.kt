/*
 * Pairs a context with the Play Store update service, which is looked up once at construction,
 * plus a shared update logger.
 */
package appupdate

import android.content.Context

/**
 * The app-update side of Play Core: service is the Play Store's update service, or null when the
 * device has none to bind (no Play Store), in which case every request fails at once.
 */
class PlayCoreEngine(val context: Context) {
    val service: PlayStoreUpdateService? = PlayStoreUpdateService.find(context)

    companion object {
        val logger = UpdateLogger("AppUpdateService")
    }
}

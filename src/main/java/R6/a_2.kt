/*
 * Gives short property names to the Play Core update info queries that an in-app update flow
 * checks: availability, download progress and the four update routes. For each route, d through g
 * build options for the update type and asset-pack setting, then keep them only where the info
 * permits them.
 */
package R6

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

typealias a_2 = AppUpdateInfo

/** updateAvailability(). */
val AppUpdateInfo.a: Int get() = updateAvailability()

/** bytesDownloaded(). */
val AppUpdateInfo.b: Long get() = bytesDownloaded()

/** totalBytesToDownload(). */
val AppUpdateInfo.c: Long get() = totalBytesToDownload()

/*
 * d, e, f and g stand for the info's immediate, flexible, immediate-destructive and
 * flexible-destructive update intents, which the library keeps private. Each is here the options
 * under which the library allows that route (isUpdateTypeAllowed), or null when it does not. The
 * destructive ones also allow the plain route, so they mean the destructive intent only where the
 * plain one is null and bytesDownloaded <= totalBytesToDownload, the only place they are read.
 */
val AppUpdateInfo.d: AppUpdateOptions? get() = allowedOptions(AppUpdateType.IMMEDIATE, false)
val AppUpdateInfo.e: AppUpdateOptions? get() = allowedOptions(AppUpdateType.FLEXIBLE, false)
val AppUpdateInfo.f: AppUpdateOptions? get() = allowedOptions(AppUpdateType.IMMEDIATE, true)
val AppUpdateInfo.g: AppUpdateOptions? get() = allowedOptions(AppUpdateType.FLEXIBLE, true)

/**
 * Builds a new options object on every read. takeIf returns null when isUpdateTypeAllowed rejects
 * the options, so a non-null result already means the route is permitted.
 */
private fun AppUpdateInfo.allowedOptions(type: Int, allowAssetPackDeletion: Boolean): AppUpdateOptions? =
    AppUpdateOptions.newBuilder(type).setAllowAssetPackDeletion(allowAssetPackDeletion).build()
        .takeIf { isUpdateTypeAllowed(it) }

/*
 * Short names for AppUpdateOptions' default factory and its two accessors, to build options for an
 * update type and read them back.
 */
package R6

import com.google.android.play.core.appupdate.AppUpdateOptions

/** AppUpdateOptions' statics under their obfuscated names: c(type) is defaultOptions(type). */
object k_2 {
    fun c(appUpdateType: Int): AppUpdateOptions = AppUpdateOptions.defaultOptions(appUpdateType)
}

/** allowAssetPackDeletion(). */
fun AppUpdateOptions.a(): Boolean = allowAssetPackDeletion()

/** appUpdateType(). */
fun AppUpdateOptions.b(): Int = appUpdateType()

/*
 * Groups several PermissionState objects so they can be requested together through one
 * multi-permission launcher. It exposes the subset that is not yet granted as derived Compose
 * state.
 */
package app.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class PermissionRequester internal constructor(internal val mutablePermissions: List<PermissionState>) {
    internal var launcher: ActivityResultLauncher<Array<String>>? = null

    val permissions: List<PermissionState> =
        mutablePermissions

    /**
     * Uses PermissionListQuery case 1, so it recomputes the non-granted list whenever a status it
     * read changes.
     */
    internal val deniedPermissions: State<Any?> = derivedStateOf(PermissionListQuery(this, 1))

    init {
        derivedStateOf(PermissionListQuery(this, 0))
        derivedStateOf(PermissionListQuery(this, 2))
    }

    fun launchRequest() {
        // Requests every permission name in the group, granted ones included. It throws if no
        // launcher has been attached.
        launcher?.launch(permissions.map { it.permission }.toTypedArray())
            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
    }
}

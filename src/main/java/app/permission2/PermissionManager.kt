/*
 * Keeps the still-missing permissions and a dialog flag as Compose snapshot state.
 * updatePermissions and removePermission both leave the flag true exactly when the list is
 * non-empty.
 */
package app.permission2

import app.permission.PermissionType
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import core.Services

class PermissionManager {
    val showPermissionDialog = mutableStateOf(java.lang.Boolean.FALSE)
    val missingPermissions = SnapshotStateList<PermissionType>()

    fun removePermission(permission: PermissionType) {
        val list = this.missingPermissions
        list.remove(permission)
        setGranted(!list.isEmpty())
    }

    /**
     * setGranted writes its argument directly into showPermissionDialog.
     */
    fun setGranted(granted: Boolean) {
        this.showPermissionDialog.value = granted
    }

    fun updatePermissions(permissions: List<PermissionType>) {
        if (!permissions.isEmpty()) {
            val tracker = Services.tracker()
            tracker.track(System.nanoTime())
        }
        // The flag is set from the incoming list before the stored list is replaced, so both agree
        // afterwards.
        setGranted(!permissions.isEmpty())
        val list = this.missingPermissions
        list.clear()
        list.addAll(permissions)
    }
}

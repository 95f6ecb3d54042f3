package app.permission

import androidx.compose.runtime.mutableStateListOf

/**
 * Home's and the camera's permission requester (HomeScreenHandler's home actions), in its smallest
 * form: the permissions still to ask for; request replaces them, onGranted drops one.
 */
class PermissionRequester {
    val missing = mutableStateListOf<PermissionType>()

    fun request(permissions: List<PermissionType>) {
        missing.clear()
        missing.addAll(permissions)
    }

    fun onGranted(permission: PermissionType) {
        missing.remove(permission)
    }
}

/*
 * Works out the first missing permission on each composition and requests it from a keyed effect.
 */
package permissionui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.permission2.PermissionManager
import core.Services

/** On each request, and as each permission is granted, asks for the first one still missing (HomeScreenHandler 3 asks). */
@Composable
fun PermissionRequestHandler(manager: PermissionManager, request: (Any?) -> Unit) {
    val next = manager.missingPermissions.firstOrNull()
    // Restarts, asking again, when that permission or the tracker's last request changes; with
    // none missing, nothing is asked.
    LaunchedEffect(next, Services.tracker().lastRequest.longValue) {
        if (next != null) request(next)
    }
}

/*
 * Tracks one runtime permission as Compose state. The status is read from the system when the
 * object is built and again on each refreshStatus call. launchRequest hands the permission name to
 * a launcher that must be attached first, as PermissionEffectLambda does.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionState internal constructor(
    val permission: String,
    private val context: Context,
    private val activity: Activity,
) {
    internal var launcher: ActivityResultLauncher<String>? = null

    /**
     * Held in mutableStateOf, so composables and derived states that read getStatus are
     * invalidated when refreshStatus stores a new value.
     */
    private var status by mutableStateOf(checkStatus())

    private fun checkStatus(): PermissionStatus =
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionGranted
        } else {
            // Denied carries the flag from shouldShowRequestPermissionRationale, which is read on
            // the given activity.
            PermissionDenied(
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permission
                )
            )
        }

    fun getStatus(): PermissionStatus = status

    fun launchRequest() {
        // If launcher is null, the elvis branch throws IllegalStateException instead of silently
        // doing nothing.
        launcher?.launch(permission)
            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
    }

    internal fun refreshStatus() {
        status = checkStatus()
    }
}

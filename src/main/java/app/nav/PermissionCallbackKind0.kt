package app.nav

import android.content.Context
import app.analytics.TrackEvent
import com.facebook.internal.N_2

/**
 * PermissionCallback in its smallest form, kind 0 only (the permission screen's camera-settings
 * return), with that kind's lines as PermissionCallback.kt has them: that file waits out of the
 * build with its other kinds (stamp templates, camera controls). Delete this file when it comes in.
 */
class PermissionCallback(val state: Any?, val context: Any?, val launcher: Any?, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                ed.b_2.a.i("PermissionScreen")
                ed.b_2.a.a("HomeScreen: launcherCameraSetting return")
                (state as PermissionUiState).cameraGranted.value = N_2.Q(context as Context)

                // The launcher runs only if the camera is granted now. Otherwise only the state is
                // updated.
                if ((state as PermissionUiState).cameraGranted.value as Boolean) {
                    TrackEvent.logEvent("PermissionScreen_allow_camera", "name", "PermissionScreen_allow_camera")
                    @Suppress("UNCHECKED_CAST")
                    (launcher as Function0<Unit>).invoke()
                }
            }
        }
        return Unit
    }
}

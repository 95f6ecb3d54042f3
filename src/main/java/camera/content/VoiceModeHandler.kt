/*
 * Reacts to the microphone permission when the capture type changes or the user returns from the
 * camera settings screen. The private mode, fixed by which public constructor is called, picks the
 * branch. The two constructors differ only in parameter order, so swapping viewModel and
 * permissionManager selects the other behaviour.
 */
package camera.content

import android.content.Context
import app.analytics.EventTask
import app.helper.PermissionHelper
import app.permission2.PermissionManager
import app.permission.PermissionType
import camera.model.CaptureType
import com.facebook.internal.N_2

class VoiceModeHandler private constructor(
    private val mode: Int,
    private val context: Context?,
    private val permissionManager: PermissionManager,
    private val viewModel: CameraUiState
) : Function1<Any?, Unit> {

    // Handles the return from the camera settings screen.
    constructor(
        context: Context?,
        permissionManager: PermissionManager,
        viewModel: CameraUiState
    ) : this(0, context, permissionManager, viewModel)

    // Handles a capture type selected in the mode bar.
    constructor(
        context: Context?,
        viewModel: CameraUiState,
        permissionManager: PermissionManager
    ) : this(1, context, permissionManager, viewModel)

    /**
     * In mode 0 the value argument is ignored; in mode 1 it must be a CaptureType, or the cast
     * throws.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                ed.b_2.a.i("CameraContent")
                ed.b_2.a.a("HomeScreen: launcherCameraSetting return")
                if (context != null && N_2.q(context, android.Manifest.permission.RECORD_AUDIO)) {
                    com.facebook.appevents.n_2.U(EventTask("CameraContent_allow_voice", 10))
                    // Voice is removed from the permission manager before the capture type becomes
                    // Video.
                    permissionManager.removePermission(PermissionType.Voice)
                    viewModel.updateCaptureType(CaptureType.Video)
                }
            }
            else -> {
                val captureType = value as CaptureType
                if (captureType == CaptureType.Video) {
                    // Video needs the microphone permission first
                    if (context != null && N_2.q(context, android.Manifest.permission.RECORD_AUDIO)) {
                        viewModel.updateCaptureType(captureType)
                    } else {
                        // A null context also lands here, so Video stays unselected and Voice is
                        // passed to updatePermissions instead.
                        PermissionHelper.getInstance().onDenied(context)
                        permissionManager.updatePermissions(listOf(PermissionType.Voice))
                    }
                } else {
                    viewModel.updateCaptureType(captureType)
                }
            }
        }
    }
}

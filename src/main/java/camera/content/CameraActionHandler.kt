/*
 * Turns each CameraAction from the mode bar into its effect. IMAGE opens the gallery picker for
 * photos but only shows a not-supported toast for video, and CAMERA, SETTING and CLOSE call the
 * injected callbacks. CAPTURE either arms the delay timer or captures at once. The handler keeps
 * no state of its own: it reads the capture mode, recording state and timer setting from
 * CameraUiState when each action arrives, so one instance follows later changes to them.
 */
package camera.content

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.analytics.EventTask
import app.utils.vibrateDevice
import app.instance.AppInstance
import camera.model.CameraMode
import camera.model.CaptureState
import camera.model.CaptureType
import camera.overlay.OverlayState
import com.pridatra.gpscamera.R
import kotlin.jvm.internal.Ref

class CameraActionHandler(
    private val viewModel: CameraUiState,
    private val imagePicker: ActivityResultLauncher<String>,
    private val context: Context,
    private val onFlip: () -> Unit,
    private val graphicsLayer: GraphicsLayer,
    private val zoomRef: Ref.FloatRef,
    private val zoom: Float,
    private val overlayState: OverlayState,
    private val onSettings: () -> Unit,
    private val onExit: () -> Unit
) : Function1<CameraAction, Unit> {
    override fun invoke(action: CameraAction) {
        when (action) {
            CameraAction.IMAGE -> {
                if (viewModel.captureMode == CaptureType.Photo) {
                    com.facebook.appevents.n_2.U(EventTask("CameraContent_import_photo", 10))
                    com.facebook.appevents.n_2.y().g = true
                    imagePicker.launch("image/*")
                } else {
                    com.facebook.appevents.n_2.U(EventTask("CameraContent_import_video", 10))
                    Toast.makeText(context, context.getString(R.string.function_not_supported), Toast.LENGTH_LONG)
                        .show()
                }
            }
            CameraAction.CAMERA -> onFlip()
            CameraAction.CAPTURE -> {
                // While recording, a capture tap goes to viewModel.onSettings instead of starting
                // a new capture, and the timer and vibration steps are skipped.
                if (viewModel.recordingState == CameraMode.Recording) {
                    viewModel.onSettings()
                } else if (viewModel.captureTime != CaptureState.S0) {
                    // A capture delay is set: start the timer instead of capturing now
                    val value = viewModel.captureTime
                    viewModel.captureTimer.isRunning = true
                    viewModel.captureTimer.captureTime = value
                } else {
                    // A missing enableVibrate preference counts as true, so the device vibrates
                    // unless the setting was turned off.
                    if (AppInstance.INSTANT.prefs.getBoolean("enableVibrate", true)) {
                        vibrateDevice(context)
                    }
                    if (viewModel.captureMode == CaptureType.Photo) {
                        com.facebook.appevents.n_2.U(EventTask("CameraContent_take_photo", 10))
                        // The zoom argument is the live zoom divided by the zoom this handler was
                        // built with; for example, zoomRef 3.0 and zoom 1.5 give 2.0.
                        viewModel.onTakePhoto(
                            graphicsLayer,
                            zoomRef.element / zoom,
                            overlayState
                        )
                    } else {
                        com.facebook.appevents.n_2.U(EventTask("CameraContent_take_video", 10))
                        viewModel.onTakeVideo(
                            graphicsLayer,
                            zoomRef.element / zoom,
                            overlayState
                        )
                    }
                }
            }
            CameraAction.SETTING -> onSettings()
            CameraAction.CLOSE -> onExit()
        }
    }
}

/*
 * Captures a photo or video on a direct tap, passing the live-to-base zoom ratio and the overlay
 * state to the view model. Unlike CameraActionHandler, it checks neither the recording state nor
 * the capture timer.
 */
package camera.content

import android.content.Context
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.utils.vibrateDevice
import app.instance.AppInstance
import camera.model.CaptureType
import camera.overlay.OverlayState
import kotlin.jvm.internal.Ref

class CaptureTapHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CameraUiState,
    private val graphicsLayer: GraphicsLayer,
    private val zoomRef: Ref.FloatRef,
    private val scale: Float,
    private val overlayState: OverlayState
) : Function0<Unit> {
    override fun invoke() {
        // Vibration comes before the lifecycle check, so the device still vibrates when the tap is
        // then ignored.
        if (AppInstance.INSTANT.prefs.getBoolean("enableVibrate", true)) {
            vibrateDevice(context)
        }
        // Captures run only while the owner is RESUMED; in any other state the tap does nothing
        // more.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (viewModel.captureMode == CaptureType.Photo) {
                viewModel.onTakePhoto(
                    graphicsLayer,
                    zoomRef.element / scale,
                    overlayState
                )
            } else {
                viewModel.onTakeVideo(
                    graphicsLayer,
                    zoomRef.element / scale,
                    overlayState
                )
            }
        }
    }
}

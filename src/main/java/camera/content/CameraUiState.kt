/*
 * Keeps the camera screen's state in Compose snapshot state, so every composable that reads a
 * field recomposes when that field changes. The screen calls the five injected lambdas for its
 * actions. Photo and video capture receive the preview's graphics layer, a float and the stamp.
 * Capture-type changes go only through updateCaptureType, and some fields are second names for the
 * same state.
 */
package camera.content

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.video.Recorder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.layer.GraphicsLayer
import camera.mode.CameraMode
import camera.overlay.OverlayState

/**
 * The camera screen's state: the busy mode, the lens, the flash, and the photo and video use
 * cases, with the five actions the screen calls. The mode, lens and flash are snapshot states.
 */
class CameraUiState(
    val onTakePhoto: (GraphicsLayer, Float, OverlayState) -> Unit,
    val onTakeVideo: (GraphicsLayer, Float, OverlayState) -> Unit,
    /** Stops the running recording (the capture button calls it while recording). */
    val onSettings: () -> Unit,
    val onSwapCamera: () -> Unit,
    val onFlash: () -> Unit,
) {
    var cameraMode by mutableStateOf(CameraMode.INITIALIZATION)

    /** The lens; cameraSelector reads and writes it. */
    val selectorState = mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA)
    /**
     * Delegates to selectorState, so writes through either name change the same state.
     */
    var cameraSelector by selectorState

    var flashState by mutableStateOf(OnFlashState.FlashOff)

    /** The shutter's mode (photo or video), as NavigationActionLambda 6 sets it. */
    val captureState = mutableStateOf(app.capture.CaptureState.Photo)
    val captureMode get() = captureState.value

    /** The mode bar's pick, as NavigationActionLambda 6 makes it: the mode set, the timer's choices closed. */
    fun updateCaptureType(type: app.capture.CaptureState) {
        // Builds a new NavigationActionLambda on each call and invokes it at once; nothing is
        // kept.
        app.subscription.NavigationActionLambda(6, this, type).invoke()
    }

    /** updateCaptureType under the name the voice-permission result calls it by. */
    fun setMode(mode: app.capture.CaptureState) = updateCaptureType(mode)

    /** CameraMode.Recording while a video records. */
    val recordingState get() = cameraMode

    /** The self-timer's chosen delay, and the countdown it starts. */
    var captureTime by mutableStateOf(app.timer.TimerState.S0)
    val captureTimer = app.settings.ShowSubscriptionCallback()

    /** The still-capture size chosen from the camera's supported sizes (CameraLayoutHandler 1). */
    var previewSize by mutableStateOf<android.util.Size?>(null)
    /** Whether the timer's choices are open (TimeOn) or closed (TimeOff); timeMode is the same state. */
    val timerState = mutableStateOf(app.camera.content.CameraControl.TimeOff)
    /**
     * Returns the MutableState object itself, so writing timeMode.value changes timerState.
     */
    val timeMode get() = timerState

    /**
     * A var backed by state, so swapping in a capture built for a new size recomposes its readers.
     */
    var imageCapture: ImageCapture by mutableStateOf(ImageCapture.Builder().build())
    /**
     * Built once per state object and never replaced, unlike imageCapture.
     */
    val recorder: Recorder = Recorder.Builder().build()
}

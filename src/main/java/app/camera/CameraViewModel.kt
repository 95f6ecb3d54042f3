/*
 * Holds the camera screen's state: the CameraUiState with its capture and action callbacks,
 * in-progress flags for swap and flash, the active video recording, the bound camera and the last
 * capture outcome. Capture callbacks run on a single-thread executor, which is shut down when the
 * view model is cleared.
 */
package app.camera

import androidx.camera.core.Camera
import androidx.camera.video.Recording
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.prefs.AppInstance
import app.settings.SettingsState
import camera.content.CameraUiState
import camera.mode.CameraMode
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.App
import kotlinx.coroutines.cancel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraViewModel(val app: App) : BaseViewModel() {

    /**
     * Slots are positional: CaptureAction 0 takes a photo, CaptureAction 1 records video, and the
     * other three are CameraViewModelAction codes 1 to 3.
     */
    val cameraState = CameraUiState(
        CaptureAction(this, 0),
        CaptureAction(this, 1),
        CameraViewModelAction(this, 1),
        CameraViewModelAction(this, 2),
        CameraViewModelAction(this, 3)
    )

    val preview = SettingsState()

    var recording: Recording? = null
    /**
     * A single thread, so photo-save callbacks passed to takePicture run one at a time.
     */
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    val isSwapping = mutableStateOf(false)
    val isFlashing = mutableStateOf(false)

    /** The camera the use cases are bound to; null before binding. */
    var boundCamera: Camera? = null

    fun camera(): Camera? = boundCamera

    /** The last capture's outcome (PhotoSaved, VideoSaved or a CaptureStatus failure); null once handled. */
    val captureState = mutableStateOf<Any?>(null)

    fun resetCaptureState() {
        captureState.value = null
    }

    fun preferences(): AppInstance = AppInstance.INSTANT

    override fun onCleared() {
        super.onCleared()
        n_2.U { cameraExecutor.shutdown() }
    }
    
    fun resetCameraState() {
        cameraState.cameraMode = CameraMode.INITIALIZATION
        // A cancelled scope stays cancelled, so any coroutine launched later in viewModelScope is
        // cancelled immediately.
        viewModelScope.cancel()
    }
}

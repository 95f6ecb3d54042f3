/*
 * Links the capture library's save callback to the camera view model. Each outcome logs under the
 * model's tag, publishes a capture state for the screen and resets the camera mode.
 */
package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.capture.CaptureStatus
import app.capture.PhotoSaved
import app.log.Logger
import camera.mode.CameraMode

/**
 * The photo save result of a capture; kind 13 (the only one built) is the camera view model's
 * photo, saved as name. The camera screen is told the outcome, then the camera goes back to idle.
 */
class ImageSavedCallback(private val kind: Int, private val target: Any?, private val name: String) :
    ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // target must be a CameraViewModel, or this throws ClassCastException before anything is
        // logged.
        val vm = target as CameraViewModel
        Logger.tag(vm.TAG).d("onImageSaved: $name")
        vm.captureState.value = PhotoSaved(name)
        // Both paths end in INITIALIZATION, so success and failure leave the camera in the same
        // mode.
        vm.cameraState.cameraMode = CameraMode.INITIALIZATION
    }

    override fun onError(exception: ImageCaptureException) {
        val vm = target as CameraViewModel
        Logger.tag(vm.TAG).e("onTakePhoto: fail ${exception.message}")
        // The failure is published as a shared enum value, so the screen matches it by equality,
        // with no file attached.
        vm.captureState.value = CaptureStatus.photoFailed
        vm.cameraState.cameraMode = CameraMode.INITIALIZATION
    }
}

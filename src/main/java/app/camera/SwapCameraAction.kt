/*
 * Switches the camera selector so that the default back camera becomes the front one and any other
 * selector becomes the back camera, holding isSwapping true while it changes.
 */
package app.camera

import androidx.camera.core.CameraSelector
import kotlinx.coroutines.CoroutineScope

class SwapCameraAction(private val input: CameraViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        input.isSwapping.value = true
        val uiState = input.cameraState
        uiState.cameraSelector =
            if (uiState.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        input.isSwapping.value = false
    }
}

/*
 * Toggles the flash state so that FlashOn becomes FlashOff and any other state becomes FlashOn,
 * holding isFlashing true only while the state is switched.
 */
package app.camera

import app.log.Logger
import camera.content.OnFlashState
import kotlinx.coroutines.CoroutineScope

class FlashToggleAction(private val input: CameraViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        input.isFlashing.value = true
        val uiState = input.cameraState
        uiState.flashState =
            if (uiState.flashState == OnFlashState.FlashOn) OnFlashState.FlashOff else OnFlashState.FlashOn
        input.isFlashing.value = false
        Logger.tag(input.TAG).d("onFlash: 3")
    }
}

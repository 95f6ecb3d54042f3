/*
 * Copies whether the view model is recording into a Boolean MutableState each time this suspend
 * block runs.
 */
package camera.content

import androidx.compose.runtime.MutableState
import camera.model.CameraMode
import kotlinx.coroutines.CoroutineScope

class CameraModeSync(
    private val viewModel: CameraUiState,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = viewModel.recordingState == CameraMode.Recording
    }
}

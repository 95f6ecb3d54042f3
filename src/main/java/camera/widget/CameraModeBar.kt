/*
 * Draws the camera's bottom controls from CameraUiState and passes every tap or swipe on as a
 * CameraAction or a capture-type request, changing no state itself. The mode labels sit inside a
 * horizontal-drag detector. The button row reads cameraMode and captureMode, so the shutter
 * redraws when recording starts or the mode changes.
 */
package camera.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import app.capture.CaptureState
import app.ui.widgets.ContentLambda
import camera.content.CameraAction
import camera.content.CameraUiState
import camera.mode.CameraMode
import com.pridatra.gpscamera.R

/**
 * The camera's bottom bar: the Photo/Video labels (a tap on one, or a swipe across them, asks for
 * that mode through onCaptureType, which checks the microphone for video), then gallery, shutter,
 * flip, settings and close.
 */
@Composable
fun CameraModeBar(viewModel: CameraUiState, onAction: (CameraAction) -> Unit, onCaptureType: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color.Black), horizontalAlignment = Alignment.CenterHorizontally) {
        // Remembered per viewModel, so the label content is rebuilt only when the state object
        // changes.
        val labels = remember(viewModel) { ContentLambda(viewModel, 2) }
        // Keyed on viewModel, so the gesture coroutine restarts, and drag resets, when the state
        // object changes.
        Box(Modifier.pointerInput(viewModel) {
            var drag = 0f
            // Only the gesture's total counts: drags of -30 and +10 px sum to -20, a left swipe,
            // which gives Video; a net zero or rightward swipe gives Photo.
            detectHorizontalDragGestures(onDragStart = { drag = 0f }, onDragEnd = {
                onCaptureType(if (drag < 0) CaptureState.Video else CaptureState.Photo)
            }) { _, amount -> drag += amount }
        }) { labels(onCaptureType) }
        Row(
            Modifier.fillMaxWidth().padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BarButton(R.string.camera_gallery) { onAction(CameraAction.IMAGE) }
            BarButton(R.string.camera_flip) { onAction(CameraAction.CAMERA) }
            // The shutter: white for a photo, red for a video, a red square while recording.
            val recording = viewModel.cameraMode == CameraMode.RECORD
            // Read here because stringResource is composable and the semantics block is not.
            val shutter = stringResource(R.string.camera_capture)
            // Cases: photo mode while idle gives a white circle, video mode while idle gives a red
            // circle, and recording gives a red square whatever the capture mode.
            Box(
                Modifier.size(72.dp).border(4.dp, Color.White, CircleShape).padding(8.dp)
                    .background(if (viewModel.captureMode == CaptureState.Photo && !recording) Color.White else Color.Red, if (recording) androidx.compose.ui.graphics.RectangleShape else CircleShape)
                    .semantics { contentDescription = shutter }
                    .clickable { onAction(CameraAction.CAPTURE) },
            )
            BarButton(R.string.camera_settings) { onAction(CameraAction.SETTING) }
            BarButton(R.string.camera_close) { onAction(CameraAction.CLOSE) }
        }
    }
}

@Composable
private fun BarButton(label: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the 8 dp padding is part of the touch area.
    Text(stringResource(label), Modifier.clickable(onClick = onClick).padding(8.dp), color = Color.White)
}

/*
 * Once a preview size exists, loops without end. Each second it snapshots the graphics layer into
 * a mutable ARGB_8888 bitmap and hands that bitmap, the zoom and the overlay's position type to
 * the current FrameProcessor.
 */
package camera.content

import android.graphics.Bitmap
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import camera.frame.FrameProcessor
import camera.frame.process
import camera.overlay.OverlayState
import camera.overlay.positionType
import com.pridatra.gpscamera.domain.model.PositionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PhotoCaptureLoop(
    private val viewModel: CameraUiState,
    private val graphicsLayer: GraphicsLayer,
    private val zoom: Float,
    private val overlayState: OverlayState,
    private val photoFlow: State<FrameProcessor?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checked only once, so a block started before the size is known ends at once.
        if (viewModel.previewSize == null) return

        while (true) {
            delay(1000)
            // An error in one pass, such as a failed position type cast, is printed and the next
            // second tries again; delay sits outside the try, so cancellation ends the loop.
            try {
                val frameProcessor = photoFlow.value
                if (frameProcessor != null) {
                    viewModel.previewSize
                    val overlayBitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                        .copy(Bitmap.Config.ARGB_8888, true)

                    frameProcessor.process(overlayBitmap, zoom, overlayState.positionType.value as PositionType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

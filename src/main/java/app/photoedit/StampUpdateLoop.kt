/*
 * Re-renders the watermark from the recorded stamp on a timer. After the first one-second wait,
 * each pass reads the stamp state and preview width, then launches composeWatermarkCoroutine in
 * viewModelScope on IO. Errors go to case 1, which only logs. The loop stops only when the
 * caller's coroutine is cancelled at a delay.
 */
package app.photoedit

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.lifecycle.viewModelScope
import app.coroutine.createExceptionHandler
import app.stamp.StampViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StampUpdateLoop(
    private val viewModel: PhotoEditViewModel,
    private val graphicsLayer: GraphicsLayer,
    private val editState: StampViewModel,
    private val widthRef: Ref.IntRef,
    private val scale: Float
) {

    // Refreshes the stamp once a second for as long as the calling effect is active
    suspend fun run() {
        delay(1000)
        while (true) {
            val customState = editState.stampState
            // Preview width over screen width; for example, 540 / 1080f gives 0.5. It is 0 until
            // the preview has been measured.
            val previewScale = (widthRef.element / scale)
            ErrorHandler(viewModel, 1).let {
                viewModel.viewModelScope.launch(createExceptionHandler(it) + Dispatchers.IO) {
                    composeWatermarkCoroutine(viewModel, graphicsLayer, previewScale, customState)
                }
            }
            delay(1000)
        }
    }
}

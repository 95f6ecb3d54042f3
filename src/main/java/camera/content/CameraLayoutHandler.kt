/*
 * Acts as one of two callbacks, chosen by mode. With 0 it receives a GraphicsLayerScope and
 * mirrors the layer for the front camera. With any other value it receives the supported sizes and
 * sets up still capture once.
 */
package camera.content

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

class CameraLayoutHandler(
    private val viewModel: CameraUiState,
    private val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val scope = value as GraphicsLayerScope
                // A 180 degree turn about the Y axis flips the layer left to right; any selector
                // other than the default front camera resets it to 0.
                scope.rotationY = if (viewModel.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) 180.0f else 0.0f
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val resolutions = value as List<Size>
                ed.b_2.a.i("CameraContent")
                ed.b_2.a.a("CameraContent: supportedResolutions $resolutions")
                // Once previewSize is set, later lists are ignored. An empty list sets nothing, so
                // previewSize stays null and PhotoCaptureLoop returns without looping.
                if (viewModel.previewSize == null) {
                    // Use the first supported resolution for still captures
                    resolutions.firstOrNull()?.let { firstResolution ->
                        val imageCapture = ImageCapture.Builder()
                            .setJpegQuality(100)
                            .setResolutionSelector(
                                ResolutionSelector.Builder()
                                    .setResolutionStrategy(
                                        ResolutionStrategy(firstResolution, ResolutionStrategy.FALLBACK_RULE_NONE)
                                    )
                                    .build()
                            )
                            .build()
                        viewModel.imageCapture = imageCapture
                        viewModel.previewSize = firstResolution
                    }
                }
            }
        }
    }
}

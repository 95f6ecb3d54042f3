package app.overlay

import androidx.camera.core.CameraEffect

import android.graphics.Bitmap
import android.graphics.Paint

import com.pridatra.gpscamera.domain.model.PositionType

// The effect targets only the video: the preview shows the stamp through Compose, and a photo is
// taken without the layer it is handed.
class OverlayRenderer private constructor(
    overlaySurfaceProcessor: ToneMappingSurfaceProcessor,
    errorListener: ErrorLogger
) : CameraEffect(
    CameraEffect.VIDEO_CAPTURE, overlaySurfaceProcessor.executor, overlaySurfaceProcessor, errorListener
) {
    /**
     * One Paint is shared by every queued draw of this renderer.
     */
    val paint = Paint()

    fun drawOverlay(bitmap: Bitmap, margin: Float, positionType: PositionType) {
        // If the effect's processor is not a ToneMappingSurfaceProcessor, the overlay is skipped
        // without any error.
        val processor = surfaceProcessor as? ToneMappingSurfaceProcessor
        if (processor != null) {
            // Drawing runs later on the processor's executor, so the bitmap must stay usable until
            // then.
            processor.executor.execute(
                OverlayFrameTask(
                    26,
                    processor,
                    OverlayDrawFunction(
                        positionType,
                        margin,
                        bitmap,
                        this
                    )
                )
            )
        }
    }

    constructor() : this(ToneMappingSurfaceProcessor(), ErrorLogger())
}

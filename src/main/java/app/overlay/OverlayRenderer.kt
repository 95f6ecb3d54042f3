package app.overlay

import B.W_2
import B.m_2

import android.graphics.Bitmap
import android.graphics.Paint

import com.pridatra.gpscamera.domain.model.PositionType

class OverlayRenderer private constructor(
    overlaySurfaceProcessor: ToneMappingSurfaceProcessor,
    errorListener: ErrorLogger
) : m_2(
    overlaySurfaceProcessor.executor, overlaySurfaceProcessor, errorListener
) {
    /**
     * One Paint is shared by every queued draw of this renderer.
     */
    val paint = Paint()

    fun drawOverlay(bitmap: Bitmap, margin: Float, positionType: PositionType) {
        // If c is not a ToneMappingSurfaceProcessor, the overlay is skipped without any error.
        val processor = c as? ToneMappingSurfaceProcessor
        if (processor != null) {
            // Drawing runs later on the processor's executor, so the bitmap must stay usable until
            // then.
            processor.executor.execute(
                W_2(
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

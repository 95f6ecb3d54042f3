/*
 * Runs on the processor's executor. a must be the processor, and b a draw function for kind 26 or
 * a SurfaceTexture for kind 27, or the cast throws.
 */
package app.overlay

import android.graphics.SurfaceTexture

/**
 * The overlay processor's jobs on its executor: kind 26 takes the stamp's draw function and draws it
 * now; kind 27 renders the camera frame that just arrived, the stamp over it, into the output surface.
 */
class OverlayFrameTask(val kind: Int, val a: Any, val b: Any) : Runnable {
    override fun run() {
        val processor = a as ToneMappingSurfaceProcessor
        when (kind) {
            26 -> {
                @Suppress("UNCHECKED_CAST")
                processor.frameCallback = b as (DrawRequest) -> Unit
                processor.deliverFrame()
            }
            27 -> {
                val surfaceTexture = b as SurfaceTexture
                // The frame is latched and its matrix read before the output check, so a frame is
                // consumed even when no output is set.
                surfaceTexture.updateTexImage()
                surfaceTexture.getTransformMatrix(processor.surfaceTransform)
                val output = processor.outputPair ?: return
                output.first.updateTransformMatrix(processor.tempMatrix, processor.surfaceTransform)
                processor.surfaceRenderer.render(surfaceTexture.timestamp, processor.tempMatrix, output.second)
            }
        }
    }
}

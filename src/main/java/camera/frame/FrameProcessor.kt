/*
 * Lets camera code call the overlay renderer as FrameProcessor; process passes the bitmap, margin
 * and position straight to drawOverlay and returns its result.
 */
package camera.frame

import android.graphics.Bitmap
import app.overlay.OverlayRenderer
import com.pridatra.gpscamera.domain.model.PositionType

/** The camera's overlay effect under the name PhotoCaptureLoop uses; process hands the stamp to drawOverlay. */
typealias FrameProcessor = OverlayRenderer

fun OverlayRenderer.process(bitmap: Bitmap, margin: Float, positionType: PositionType) = drawOverlay(bitmap, margin, positionType)

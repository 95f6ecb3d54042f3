/*
 * Draws one bitmap onto each request's canvas. It clears the canvas and sets a matrix so
 * coordinates refer to the crop rectangle as it looks after rotation. It then places the bitmap at
 * a corner or the centre chosen by positionType, offset by margin.
 */
package app.overlay

import androidx.camera.core.impl.utils.TransformUtils

import La.n_2

import R6.b_2

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.RectF

import com.pridatra.gpscamera.domain.model.PositionType

class OverlayDrawFunction(
    val positionType: PositionType,
    val margin: Float,
    val bitmap: Bitmap,
    val renderer: OverlayRenderer
) : Function1<DrawRequest, Unit> {
    override fun invoke(request: DrawRequest) {
        val canvas = request.canvas
        // CLEAR mode wipes the earlier pixels to transparent before redrawing.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        canvas.save()

        val bufferRect = RectF(request.cropRect)
        val sensorRect = TransformUtils.NORMALIZED_RECT

        val rotation = request.rotationDegrees
        b_2.m("Invalid rotation degrees: $rotation", rotation % 90 == 0)
        // A rotation of 90 or 270 swaps width and height: a 1920x1080 crop at 90 degrees gives a
        // 1080x1920 target.
        val swapped = TransformUtils.is90or270(TransformUtils.within360(rotation))
        val targetRect =
            if (swapped) RectF(0f, 0f, bufferRect.height(), bufferRect.width()) else bufferRect

        val sensorToTarget = TransformUtils.getRectToRect(bufferRect, targetRect, rotation, false)
        // Inverting turns the crop-to-target mapping into target-to-crop, so the positions below
        // are given in the upright target.
        sensorToTarget.invert(sensorToTarget)
        canvas.setMatrix(sensorToTarget)

        val matrix = Matrix()
        when (positionType.ordinal) {
            0 -> matrix.postTranslate(margin, margin)
            // Top-right: with a 1080-wide target, margin 16 and a 200-wide bitmap, x = 1080 - 16 -
            // 200 = 864.
            1 -> matrix.postTranslate(targetRect.width() - margin - bitmap.width, margin)
            2 -> matrix.postTranslate(
                (targetRect.width() - bitmap.width) / 2f,
                (targetRect.height() - bitmap.height) / 2f
            )

            3 -> matrix.postTranslate(margin, targetRect.height() - bitmap.height - margin)
            4 -> matrix.postTranslate(
                targetRect.width() - margin - bitmap.width,
                targetRect.height() - bitmap.height - margin
            )

            else -> throw n_2(0)
        }

        canvas.drawBitmap(bitmap, matrix, renderer.paint)
        canvas.restore()
    }
}

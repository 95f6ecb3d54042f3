/*
 * Checks where the overlay stamp is placed on a camera frame. Each case draws a 200 by 100 stamp
 * onto a 1080 by 1920 frame with a 16 pixel margin. A Canvas subclass catches the matrix passed to
 * drawBitmap, and the test reads back the translation. Corners are the frame edge minus the stamp
 * size and the margin: TopEnd x is 1080 - 200 - 16 = 864, Center is ((1080 - 200) / 2, (1920 -
 * 100) / 2) = (440, 910). At a quarter turn the width and height swap before the same sums are
 * applied.
 */
package com.pridatra.gpscamera.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size
import app.overlay.DrawRequest
import app.overlay.OverlayDrawFunction
import app.overlay.OverlayRenderer
import com.pridatra.gpscamera.domain.model.PositionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverlayDrawTest {
    private val renderer = OverlayRenderer()
    private val stamp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)

    /**
     * Where OverlayDrawFunction puts the stamp (its translation in the frame's upright space), on a
     * plain canvas: GL has no EGL here to give it the camera's frame.
     */
    private fun placed(position: PositionType, rotationDegrees: Int): Pair<Float, Float> {
        // The captured matrix is copied, because the drawing code may reuse its own instance after
        // the call.
        var drawn: Matrix? = null
        val canvas = object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
                drawn = Matrix(matrix)
            }
        }
        // An identity matrix and a crop covering the whole 1080 by 1920 frame, so only the
        // position and rotation move the stamp.
        val request = DrawRequest(canvas, Size(1080, 1920), Rect(0, 0, 1080, 1920), Matrix(), rotationDegrees)
        OverlayDrawFunction(position, 16f, stamp, renderer).invoke(request)
        val values = FloatArray(9).also { drawn!!.getValues(it) }
        return values[Matrix.MTRANS_X] to values[Matrix.MTRANS_Y]
    }

    @Test
    fun theStampSitsInItsCornerByTheMarginAndTurnsWithTheFrame() {
        assertEquals(16f to 16f, placed(PositionType.TopStart, 0))
        assertEquals(864f to 16f, placed(PositionType.TopEnd, 0))
        assertEquals(440f to 910f, placed(PositionType.Center, 0))
        assertEquals(16f to 1804f, placed(PositionType.BottomStart, 0))
        assertEquals(864f to 1804f, placed(PositionType.BottomEnd, 0))
        // A quarter turn swaps the frame's sides: the bottom end is then 1920 wide, 1080 high.
        assertEquals(1704f to 964f, placed(PositionType.BottomEnd, 90))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRotationOffTheQuarterTurnsIsRefused() {
        // 45 degrees is not a multiple of 90, so placement throws IllegalArgumentException.
        placed(PositionType.TopStart, 45)
    }
}

/*
 * Carries what one overlay draw needs: the canvas, buffer size, crop rectangle, sensor-to-buffer
 * matrix and rotation. It gets value semantics, with equals, hashCode and toString all covering
 * those fields plus timestampNs.
 */
package app.overlay

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size

class DrawRequest(
    val canvas: Canvas,
    val bufferSize: Size,
    val cropRect: Rect,
    val sensorToBuffer: Matrix,
    val rotationDegrees: Int
) {
    /**
     * Fixed at 0 and not a constructor parameter, so it never tells two requests apart in equals
     * or hashCode.
     */
    val timestampNs: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawRequest) {
            return false
        }
        if (this.timestampNs != other.timestampNs) {
            return false
        }
        if (this.canvas != other.canvas) {
            return false
        }
        if (this.bufferSize != other.bufferSize) {
            return false
        }
        if (this.cropRect != other.cropRect) {
            return false
        }
        if (this.sensorToBuffer != other.sensorToBuffer) {
            return false
        }
        return this.rotationDegrees == other.rotationDegrees
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step,
        // so requests that compare equal hash alike.
        return ((((((((this.timestampNs.hashCode() * 31) + this.canvas.hashCode()) * 31) + this.bufferSize.hashCode()) * 31) + this.cropRect.hashCode()) * 31) + this.sensorToBuffer.hashCode()) * 31 + this.rotationDegrees.hashCode()
    }

    override fun toString(): String {
        return "DrawRequest(timestampNs=" + this.timestampNs + ", canvas=" + this.canvas + ", bufferSize=" + this.bufferSize + ", cropRect=" + this.cropRect + ", sensorToBuffer=" + this.sensorToBuffer + ", rotationDegrees=" + this.rotationDegrees + ")"
    }
}

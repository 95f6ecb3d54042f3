package G

import android.graphics.Matrix
import android.graphics.RectF
import androidx.camera.core.impl.utils.TransformUtils

/** CameraX's TransformUtils under its obfuscated names: a the normalized rect, a(...) getRectToRect, c is90or270, g within360. */
object u_2 {
    val a: RectF get() = TransformUtils.NORMALIZED_RECT

    fun a(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix =
        TransformUtils.getRectToRect(source, target, rotationDegrees, mirroring)

    fun c(rotationDegrees: Int): Boolean = TransformUtils.is90or270(rotationDegrees)

    fun g(degrees: Int): Int = TransformUtils.within360(degrees)
}

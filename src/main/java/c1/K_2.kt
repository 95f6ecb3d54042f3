/*
 * Short-named Compose graphics shortcuts: the rectangle shape, a colour from a packed ARGB long,
 * and an ImageBitmap viewed as a platform Bitmap.
 */
package c1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.RectangleShape

/** Color(0xAARRGGBB) and the rectangle shape under their obfuscated names. */
object K_2 {
    val a = RectangleShape

    fun e(argb: Long): Color = Color(argb)

    /** The image as an Android bitmap (asAndroidBitmap). */
    fun n(image: ImageBitmap): Bitmap = image.asAndroidBitmap()
}

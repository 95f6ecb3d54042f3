package c1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** Color(0xAARRGGBB) and the rectangle shape under their obfuscated names. */
object K_2 {
    val a = RectangleShape

    fun e(argb: Long): Color = Color(argb)
}

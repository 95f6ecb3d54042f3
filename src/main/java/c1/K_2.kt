package c1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** Color(argb) and RectangleShape under their obfuscated names: e(argb), a. */
object K_2 {
    fun e(argb: Long): Color = Color(argb)

    val a = RectangleShape
}

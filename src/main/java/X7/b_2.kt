package X7

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** v(colors) is Brush.verticalGradient(colors). */
object b_2 {
    fun v(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}

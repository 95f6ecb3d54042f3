package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush's gradients. */
object Gradients {
    fun horizontalGradient(colors: List<Color>) = Brush.horizontalGradient(colors)

    fun linearGradient(colors: List<Color>) = Brush.linearGradient(colors)
}

package paint

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A horizontal gradient through the colours. */
object Brushes {
    fun gradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}

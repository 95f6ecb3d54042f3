package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** paint(modifier, painter, ...) with a default mask under its obfuscated name: d; bit 16 leaves alpha at 1. */
object a_2 {
    fun d(modifier: Modifier, painter: Painter, alignment: Alignment?, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?, mask: Int): Modifier =
        modifier.paint(painter, alignment = alignment ?: Alignment.Center, contentScale = contentScale,
            alpha = if (mask and 16 != 0) 1f else alpha, colorFilter = colorFilter)
}

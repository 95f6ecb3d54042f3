package scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * The modifier factory of a vertical scrollbar: a thumb of the given width, inset from the end and
 * rounded by radius (dp), sized and placed by the scroll state; none when nothing scrolls.
 */
class VerticalScrollbarFactory(
    private val scrollState: ScrollState,
    private val width: Float,
    private val endInset: Float,
    private val radius: Float,
    private val color: Color,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.drawWithContent {
        drawContent()
        val max = scrollState.maxValue
        if (max > 0 && max != Int.MAX_VALUE) {
            val visible = size.height
            val total = visible + max
            val thumb = visible * visible / total
            val top = scrollState.value / max.toFloat() * (visible - thumb)
            val w = width * density
            drawRoundRect(
                color,
                Offset(size.width - w - endInset * density, top),
                Size(w, thumb),
                CornerRadius(radius * density),
            )
        }
    }
}

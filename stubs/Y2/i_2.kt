// Stand-in for the compose-shimmer library (not served here): the shimmer modifier's factory,
// under the name ShimmerDefaults calls; it masks the content with the theme's colours along a band
// that the state's progress moves across it.
package Y2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import ui2.ShimmerState

/** The factory of a composed shimmer modifier (the composed{} form: modifier, composer, flags). */
class i_2(private val state: ShimmerState, private val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val theme = state.theme
        val stops = theme.shaderColorStops
        return modifier
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawContent()
                val width = theme.shimmerWidth.dp.toPx()
                val start = state.progress.value * (size.width + 2 * width) - width
                val colorStops = theme.shaderColors.mapIndexed { index, color ->
                    (stops?.getOrNull(index) ?: index / (theme.shaderColors.size - 1f)) to color
                }.toTypedArray()
                // The band here is always horizontal and spans the element's own width, whereas
                // the library's shimmer tilts its gradient by the theme's rotation.
                val brush = Brush.linearGradient(*colorStops, start = Offset(start - width / 2, 0f), end = Offset(start + width / 2, 0f))
                drawRect(brush, blendMode = BlendMode.DstIn)
            }
    }
}

package app.onboard

import androidx.compose.foundation.pager.PagerState
import c1.M_2
import androidx.compose.ui.util.lerp
import kotlin.math.abs

// Applies one factor to both scale axes, taken from the item's distance to the current index.
class GraphicsLayerScale(
    private val scrollState: PagerState,
    private val offset: Int,
) : (M_2) -> Unit {
    override fun invoke(graphicsLayer: M_2) =
        with(graphicsLayer) {
            val itemOffset = scrollState.currentPage - offset
            // Adds the fractional position to the whole-index distance; index 2, offset 3,
            // fraction 0.5 gives -0.5.
            val offsetAdjusted = itemOffset + scrollState.currentPageOffsetFraction
            // The distance is clamped to 0..1, so items two or more pages away scale like one page
            // away.
            val scale = lerp(1f, 0.9f, abs(offsetAdjusted)
                .coerceIn(0f, 1f))
            scaleX = scale
            scaleY = scale
        }
}

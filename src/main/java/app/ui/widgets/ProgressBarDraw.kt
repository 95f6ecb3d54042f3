/*
 * Paints the content first. Then, while scrolling or fading, it paints a rounded thumb in a strip
 * startPadding wide at the right edge. The thumb's length comes from how much of the scroll range
 * fits in the view, and its position from ComposeHelpers.thumbOffset.
 */
package app.ui.widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import ui2.ComposeHelpers
import kotlin.math.max

/** Draws a vertical scrollbar thumb for a scroll container while it scrolls or fades out. */
class ProgressBarDraw(
    private val state: ScrollState,
    private val minWidth: Dp,
    private val startPadding: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
    private val alpha: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val progressBarColor = color
        val widthProgress = alpha
        if (state.isScrollInProgress || widthProgress.value > 0f) {
            // No thumb is drawn when there is nothing to scroll, and the check also keeps maxValue
            // from being a zero divisor below.
            if (state.maxValue > 0) {
                val scaleFactor = scope.size
                // Example: a 1000 px tall view with maxValue 500 gives 500, a ratio of 0.5 and a
                // natural thumb length of 250 px, and the max with minWidth keeps it from going
                // below that minimum.
                val contentWidth = scaleFactor.height - state.maxValue
                val visiblePercentage = contentWidth / scaleFactor.height
                val visibleWidth = visiblePercentage * contentWidth

                val calculatedWidth = max(visibleWidth, with(scope) { minWidth.toPx() })
                val progress = state.value

                // The fraction is value over maxValue, for example 250 / 500 = 0.5 halfway down
                // the range.
                val progressWidth = ComposeHelpers.thumbOffset(
                    contentWidth,
                    calculatedWidth,
                    progress.toFloat() / state.maxValue,
                    progress,
                )
                val topLeft = Offset(
                    scaleFactor.width - with(scope) { startPadding.toPx() },
                    progressWidth
                )
                val size = Size(
                    with(scope) { startPadding.toPx() },
                    calculatedWidth
                )
                // The animated alpha makes the thumb dim out after scrolling stops instead of
                // vanishing at once.
                val alpha = widthProgress.value
                val radius = with(scope) { cornerRadius.toPx() }
                val cornerRadius = CornerRadius(radius, radius)

                scope.drawRoundRect(
                    color = progressBarColor,
                    topLeft = topLeft,
                    size = size,
                    cornerRadius = cornerRadius,
                    alpha = alpha
                )

            }
        }
    }
}

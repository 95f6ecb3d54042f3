/*
 * Draws the list content, then a rounded thumb at the right edge whose position and length follow
 * which items are visible, not pixel offsets. Each item gets an equal share of the height. The
 * thumb starts at the first visible item's share and spans one share per visible item, so items of
 * different sizes are treated alike.
 */
package app.ui.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/** Draws a scrollbar thumb for a lazy list while it scrolls or fades out. */
class SegmentIndicatorDraw(
    private val state: LazyListState,
    private val startPadding: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
    private val alpha: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val currentState = state
        val currentIdx = currentState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
        val visible = currentState.isScrollInProgress
        val widthProgress = alpha
        // A non-null currentIdx means at least one item is visible, so totalItemsCount is at least
        // one and the division below is never by zero.
        if ((visible || widthProgress.value > 0f) && currentIdx != null) {
            val scaleFactor = scope.size
            val segmentDirectionWidth =
                scaleFactor.height / currentState.layoutInfo.totalItemsCount
            // Example: a 1000 px height with 20 items gives 50 px per item, first visible index 4
            // puts the top at 200 px, and 5 visible items make the thumb 250 px long.
            val segmentPosition = currentIdx * segmentDirectionWidth
            val segmentDirectionSize = currentState.layoutInfo.visibleItemsInfo.size * segmentDirectionWidth
            val topLeft = Offset(
                scaleFactor.width - with(scope) { startPadding.toPx() },
                segmentPosition
            )
            val segmentSize = Size(
                with(scope) { startPadding.toPx() },
                segmentDirectionSize
            )
            val alpha = widthProgress.value
            val radius = with(scope) { cornerRadius.toPx() }
            val cornerRadius = CornerRadius(radius, radius)

            scope.drawRoundRect(
                color = color,
                topLeft = topLeft,
                size = segmentSize,
                cornerRadius = cornerRadius,
                alpha = alpha,
            )
        }
    }
}

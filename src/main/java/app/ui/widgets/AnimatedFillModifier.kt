/*
 * Builds a modifier that draws a scrollbar thumb over the content, fading it in while the
 * ScrollState scrolls and out afterwards. An animated alpha is passed to a remembered
 * ProgressBarDraw, which reads it at draw time.
 */
package app.ui.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class AnimatedFillModifier(
    private val state: ScrollState,
    private val minWidth: Dp,
    private val startPadding: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Fades in over 150 ms when scrolling starts and out over 500 ms once it stops.
        val widthProgress = animateFloatAsState(
            targetValue = if (state.isScrollInProgress) 1f else 0f,
            animationSpec = tween(
                durationMillis = if (state.isScrollInProgress) 150 else 500
            ),
            label = ""
        )

        // The animated State object is passed rather than its value, so the drawer is not rebuilt
        // on each frame of the fade.
        val onDraw = remember(state, widthProgress, minWidth, startPadding, cornerRadius, color) {
            ProgressBarDraw(
                state = state,
                minWidth = minWidth,
                startPadding = startPadding,
                cornerRadius = cornerRadius,
                color = color,
                alpha = widthProgress,
            )
        }

        return modifier.drawWithContent(onDraw)
    }
}

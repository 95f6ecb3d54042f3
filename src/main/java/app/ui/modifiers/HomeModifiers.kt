/*
 * Collects small Modifier shorthands: a click with no indication, clipping to rounded corners, and
 * a test tag.
 */
package app.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // Remembered inside composed, so each use site keeps one interaction source across
    // recompositions.
    clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** Clips to rounded corners of the radius given. */
fun Modifier.roundedCorners(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** Tags the node (found by the tag in tests and the start command). */
fun Modifier.tagged(tag: String): Modifier = testTag(tag)

/*
 * Groups Modifier helpers with explicit parameters. Each returns the given modifier extended by
 * one element: a test tag, a click with or without a ripple, a clip, or a border in dp.
 */
package d7

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import compose.bridgeValue

/** Modifier helpers of the app under their obfuscated names. */
object b_2 {
    /** Tags the element (its tag names it in the semantics tree). */
    fun X(modifier: Modifier, tag: String, composer: Composer): Modifier = modifier.testTag(tag)

    /** A click with no ripple. */
    fun P(modifier: Modifier, onClick: Function0<*>, composer: Composer): Modifier = bridgeValue(composer) {
        // The interaction source is remembered so it survives recomposition, and a null indication
        // removes the ripple while the click still works. remember needs a composition, which
        // bridgeValue supplies through composer.
        modifier.clickable(remember { MutableInteractionSource() }, null) { onClick() }
    }

    fun u(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * width is read as dp, e.g. 1.5f becomes 1.5.dp.
     */
    fun k(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

    /**
     * Unlike P, this keeps the default click indication; onClick's return value is dropped.
     */
    fun O(modifier: Modifier, onClick: () -> Any?, composer: Composer): Modifier = modifier.clickable { onClick() }

    fun v(modifier: Modifier): Modifier = modifier
}

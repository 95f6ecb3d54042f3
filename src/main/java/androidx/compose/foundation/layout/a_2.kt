/*
 * Padding and intrinsic-height modifiers. The sizes arrive as plain floats and are read as dp.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding and intrinsic-size modifiers under their obfuscated names; a set bit of mask leaves that argument at 0. */
object a_2 {
    /**
     * Sizes the height to the content's smallest intrinsic height, letting children fill one
     * shared height.
     */
    fun g(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)

    fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical, so mask 2 with (8, 4) gives 8 dp sides
     * and 0 dp top and bottom.
     */
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom. Mask 5 with (4, 8, 4, 8) gives 0, 8, 0,
     * 8 dp, and higher bits are ignored.
     */
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}

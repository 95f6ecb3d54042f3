/*
 * Makes an all-corner RoundedCornerShape from a radius in dp, given as a Float or a Dp.
 */
package x0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object e_2 {
    fun a(radius: Float) = RoundedCornerShape(radius.dp)

    fun a(radius: Dp) = RoundedCornerShape(radius)
}

/*
 * Gives Arrangement.Top and spacedBy short names; every space is read in dp.
 */
package p0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** Arrangement: c Top, h(space) spacedBy(space), i(space, alignment) spacedBy(space, alignment). */
object l_2 {
    val c = Arrangement.Top

    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    fun i(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)

    /**
     * The Int overload converts to Float, so i(8, Alignment.Top) gives the same spacing as i(8f,
     * Alignment.Top).
     */
    fun i(space: Int, alignment: Alignment.Vertical): Arrangement.Vertical = i(space.toFloat(), alignment)
}

/*
 * Provides arrangements, Row and Column policies, and weight under short names. This Arrangement
 * object hides foundation-layout's, so its members spell that type out in full.
 */
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** Foundation-layout's arrangements, measure policies and Row weight under the names the upsell card uses. */
object Arrangement {
    val Start = androidx.compose.foundation.layout.Arrangement.Start

    fun spacedBy(space: Float) = androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)

    /**
     * alignment places the spaced group within leftover height. For example, Alignment.Bottom
     * pushes all children, still spaced apart, to the bottom.
     */
    fun spacedByAligned(space: Float, alignment: Alignment.Vertical) =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, alignment)
}

object RowLayout {
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutPolicies.row(arrangement, alignment, composer, changed)
}

object ColumnLayout {
    /**
     * Column goes through p0.v_2, since LayoutPolicies has no column method; the result is still
     * foundation-layout's column policy.
     */
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        p0.v_2.a(arrangement, alignment, composer, changed)
}

object WeightScope {
    fun weight(modifier: Modifier, weight: Float): Modifier = LayoutPolicies.weight(modifier, weight)
}

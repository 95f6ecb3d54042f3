/*
 * Offers spacing, Row and Box policies, and weight as Kotlin objects. All but Arrangements go
 * through LayoutPolicies, so every name shares one implementation.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(dp). */
object Arrangements {
    /**
     * space is read as dp: 8f puts 8 dp between neighbouring children, with none before the first
     * or after the last.
     */
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The Row measure policy. */
object RowPolicies {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutPolicies.row(arrangement, alignment, composer, changed)
}

/** The Box measure policy. */
object BoxPolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutPolicies.box(alignment, propagateMinConstraints)
}

/** The Box measure policy under the name SubcomposeImageContent uses. */
object BoxLayout {
    /**
     * Makes the same LayoutPolicies.box call as BoxPolicies, so both names behave alike for the
     * same arguments.
     */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutPolicies.box(alignment, propagateMinConstraints)
}

/** RowScope.weight (filling). */
object RowScopeModifiers {
    fun weight(modifier: Modifier, weight: Float): Modifier = LayoutPolicies.weight(modifier, weight)
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package p0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import compose.bridgeValue

// foundation-layout's measure policies, arrangements and weight under their obfuscated names.

/** columnMeasurePolicy(arrangement, alignment) in compiled form. */
object v_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        bridgeValue(composer) { columnMeasurePolicy(arrangement, alignment) }
}

/** rowMeasurePolicy(arrangement, alignment) in compiled form. */
object X_2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        bridgeValue(composer) { rowMeasurePolicy(arrangement, alignment) }
}

/** Box's measure policy for an alignment: e(alignment, propagateMinConstraints). */
object q_2 {
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Arrangement: c Top, h(space) spacedBy(space), i(space, alignment) spacedBy(space, alignment). */
object l_2 {
    val c = Arrangement.Top

    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    fun i(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
}

/** weight(modifier, weight) of a row's or column's child, filling its share. */
object Z_2 {
    fun b(modifier: Modifier, weight: Float): Modifier = modifier.then(LayoutWeightElement(weight, true))
}

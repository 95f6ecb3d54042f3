/*
 * Gives Row, Box and weight one static Java entry point each, which this package's Kotlin layout
 * objects all route through.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Foundation-layout's Row and Box measure policies and Row weight, as compiled layouts call them. */
final class LayoutPolicies {
    /**
     * Private, so the class cannot be instantiated from outside itself.
     */
    private LayoutPolicies() {
    }

    static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static Modifier weight(Modifier modifier, float weight) {
        // true is the fill flag: the weighted child takes its whole share. For example, weights 1
        // and 2 give one third and two thirds of the leftover width.
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}

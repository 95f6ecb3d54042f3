/*
 * Forwards unchanged to foundation-layout's Spacer and Box measure policy.
 */
package p0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Spacer in compiled form (a); Box's measure policy for an alignment (e). */
public final class q_2 {
    public static void a(Modifier modifier, Composer composer, int changed) {
        // A Spacer draws nothing and sizes only by its modifier, so a bare Modifier gives zero
        // size.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints true passes the Box's minimum size on to its children.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}

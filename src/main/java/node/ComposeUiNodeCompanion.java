/*
 * Republishes NodeSetters' constructor and setter functions under ComposeUiNode's member names.
 * Each field is the same object as its NodeSetters field, read once when this class initialises.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The same ComposeUiNode members under the names SubcomposeImageContent uses. */
public final class ComposeUiNodeCompanion {
    private ComposeUiNodeCompanion() {
    }

    public static final Function0<Object> Constructor = NodeSetters.factory;
    public static final Function2<Object, MeasurePolicy, Unit> SetMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Function2<Object, CompositionLocalMap, Unit> SetCompositionLocalMap = NodeSetters.setLocalMap;
    /**
     * Typed with Integer, so Java callers pass a boxed int key hash.
     */
    public static final Function2<Object, Integer, Unit> SetCompositeKeyHash = NodeSetters.setCompositeKeyHash;
    public static final Function2<Object, Modifier, Unit> SetModifier = NodeSetters.setModifier;
}

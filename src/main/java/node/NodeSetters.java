/*
 * Caches ComposeUiNode.Companion's node constructor and setters once, at class initialisation, as
 * raw-cast Kotlin function fields that Java layouts can call.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion's node constructor and setters, as compiled layouts use them. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NodeSetters {
    private NodeSetters() {
    }

    // The raw casts drop Kotlin's generic types, so nothing at compile time checks that the Object
    // passed is a node; a wrong object fails only when the function runs.
    public static final Function0<Object> factory = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, MeasurePolicy, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    // Stored as setLocalMap, this is the companion's resolved-composition-locals setter.
    public static final Function2<Object, CompositionLocalMap, Unit> setLocalMap = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Integer, Unit> setCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Modifier, Unit> setModifier = (Function2) ComposeUiNode.Companion.getSetModifier();
}

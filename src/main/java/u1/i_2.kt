/*
 * Exposes ComposeUiNode's constructor and setter functions as untyped values. Each setter is cast
 * to an extension on Any, so a receiver that is not a node fails only when the setter is invoked.
 * The file-level suppressions let the file reach members that would otherwise not be visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package u1

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode's constructor and setters under their obfuscated names (typed on Any, as the node's type is internal). */
object i_2 {
    val b: () -> Any = ComposeUiNode.Constructor
    val c = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
    val d = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit
    val e = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
    val f = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}

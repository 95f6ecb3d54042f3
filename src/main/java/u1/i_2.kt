@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package u1

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode's constructor and setters under their obfuscated names. */
object i_2 {
    val b: () -> Any = ComposeUiNode.Constructor
    val c: Function2<*, *, *> = ComposeUiNode.SetModifier
    val d: Function2<*, *, *> = ComposeUiNode.SetResolvedCompositionLocals
    val e: Function2<*, *, *> = ComposeUiNode.SetMeasurePolicy
    val f: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
}

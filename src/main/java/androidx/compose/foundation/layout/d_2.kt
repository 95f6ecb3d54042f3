/*
 * Size modifiers and a Box child alignment under short names. The file-level suppression lets it
 * reach BoxScopeInstance, which foundation layout keeps internal.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under their obfuscated names. */
object d_2 {
    /**
     * One shared fillMaxSize chain, built when d_2 first loads.
     */
    val c: Modifier = Modifier.fillMaxSize()

    /**
     * A fraction of 0.5 takes half the incoming maximum height.
     */
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

/** The box scope (a); b(modifier, alignment) aligns a child in it. */
object b_2 {
    val a = Scope

    object Scope {
        /**
         * align affects layout only for a direct child of a Box.
         */
        fun b(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}

/*
 * Suppressing invisible-member errors lets this file use RowScopeInstance, which foundation-layout
 * keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** RowScope.weight under its obfuscated name. */
object Z_2 {
    fun b(modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight) }
}

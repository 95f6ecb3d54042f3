@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// foundation-layout's size, padding and box-scope modifiers under their obfuscated names.

/** d fillMaxWidth(fraction), b fillMaxHeight(fraction), l size(dp), c fillMaxSize(). */
object d_2 {
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    val c: Modifier = Modifier.fillMaxSize()
}

/**
 * j padding(all), k padding(horizontal, vertical), l and m the same with a default mask (bits for
 * the arguments left at 0), g height(IntrinsicSize.Min).
 */
object a_2 {
    fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    fun g(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)
}

/** The box scope (a); b(modifier, alignment) aligns a child in it. */
object b_2 {
    val a = Scope

    object Scope {
        fun b(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}

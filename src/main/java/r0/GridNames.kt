/*
 * Gives LazyGridScope and grid item intervals short names, and adds items to a grid from one
 * interval object. GridIntervals.a unpacks an f_2 into the items call and converts its untyped
 * content with asFunction.
 */
package r0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import compose.asFunction

/** The lazy grid's scope and its item intervals under their obfuscated names. */
typealias h_2 = LazyGridScope

/** An interval of grid items: key, span, content type and item content by index. */
class f_2(val key: (Int) -> Any, val span: LazyGridItemSpanScope.(Int) -> GridItemSpan, val type: (Int) -> Any?, val item: Any)

object g_2 {
    /** One cell per item. */
    val d: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }
}

/** Adds intervals of items to a grid scope. */
class GridIntervals(private val scope: LazyGridScope) {
    @Suppress("UNCHECKED_CAST")
    fun a(size: Int, interval: f_2) =
        scope.items(size, interval.key, interval.span, interval.type, asFunction<@Composable LazyGridItemScope.(Int) -> Unit>(interval.item))
}

/**
 * Every read builds a new GridIntervals. It holds only the scope, so nothing is shared between
 * reads.
 */
val LazyGridScope.b: GridIntervals get() = GridIntervals(this)

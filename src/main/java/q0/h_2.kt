/*
 * Wraps a LazyListScope, forwards every scope call to it, and adds helpers that take item content
 * as untyped objects. Before calling items or item, the helpers cast that content to the item
 * composable types. g_2 bundles one interval's key function, content type function and content for
 * Intervals.a.
 */
package q0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import compose.asFunction

/** A lazy list's content under its obfuscated name: a holds its item intervals. */
class h_2(scope: LazyListScope) : LazyListScope by scope {
    val a = Intervals(scope)

    /** a(size, interval) adds size items of one interval. */
    class Intervals(private val scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        fun a(size: Int, interval: g_2) =
            scope.items(size, interval.key, interval.type, interval.item as @Composable LazyItemScope.(Int) -> Unit)
    }

    companion object {
        /** LazyListScope.item(key) { content } with a compiled-form content lambda. */
        @Suppress("UNCHECKED_CAST")
        fun i(scope: LazyListScope, key: Any?, content: Any) =
            scope.item(key, null, asFunction<@Composable LazyItemScope.() -> Unit>(content))
    }
}

/** One interval of lazy items: its keys, content types and item composable. */
class g_2(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: Any)

package q0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import compose.asFunction

/** LazyListScope.item(key) { content } with a compiled-form content lambda. */
object h_2 {
    @Suppress("UNCHECKED_CAST")
    fun i(scope: LazyListScope, key: Any?, content: Any) =
        scope.item(key, null, asFunction<@Composable LazyItemScope.() -> Unit>(content))
}

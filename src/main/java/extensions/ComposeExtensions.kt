/*
 * Wraps clickable and testTag for callers that pass a Composer alongside the modifier, and copies
 * lists.
 */
package extensions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Modifier helpers of the library cells: click, test tag, and an immutable copy of a list. */
object ComposeExtensions {
    fun onClick(modifier: Modifier, onClick: Function0<*>, composer: Composer): Modifier = modifier.clickable { onClick() }

    fun tagged(modifier: Modifier, tag: String, composer: Composer): Modifier = modifier.testTag(tag)

    /**
     * toList builds a new list, so later changes to the source never show in the copy.
     */
    fun <T> immutableCopy(list: List<T>): List<T> = list.toList()
}

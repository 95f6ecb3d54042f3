/*
 * Closes several open composition groups with one call each to runtime's end, in argument order,
 * so the first flag goes with the group closed first.
 */
package groups

import androidx.compose.runtime.Composer
import runtime.end

/** Ends four groups in turn, each a node (true) or a replace group (false). */
object GroupEnds {
    fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }

    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    /**
     * Passes straight to endNodes, so it closes the same four groups in the same order.
     */
    fun endNestedGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        endNodes(composer, first, second, third, fourth)
}

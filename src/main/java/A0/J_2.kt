package A0

import androidx.compose.runtime.Composer

/**
 * Outlined helpers under their obfuscated name: f(a, b) joins two strings; p and q end three and
 * four groups in a row, each a node (true) or a group (false).
 */
object J_2 {
    fun f(first: String, second: String): String = first + second

    fun p(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }

    fun q(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        p(composer, first, second, third)
        end(composer, fourth)
    }

    private fun end(composer: Composer, isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
}

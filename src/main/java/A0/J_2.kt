/*
 * Closes several groups in one call by passing each flag to Composer.p in argument order, so the
 * innermost open group must be listed first.
 */
package A0

import J0.p
import androidx.compose.runtime.Composer

/**
 * Outlined helpers under their obfuscated name: f(a, b) joins two strings; q and p close nodes
 * (true) and replace groups (false) in the order given.
 */
object J_2 {
    fun f(first: String, second: String): String = first + second

    fun q(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.p(a); composer.p(b); composer.p(c); composer.p(d)
    }

    fun p(composer: Composer, a: Boolean, b: Boolean, c: Boolean) {
        composer.p(a); composer.p(b); composer.p(c)
    }
}

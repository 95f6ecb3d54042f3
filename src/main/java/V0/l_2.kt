/*
 * l_2.b is the empty Modifier that chains start from.
 */
package V0

import androidx.compose.ui.Modifier

/** Modifier under its obfuscated names: o_2 the type, l_2.b the empty modifier. */
typealias o_2 = Modifier

object l_2 {
    val b: Modifier = Modifier
}

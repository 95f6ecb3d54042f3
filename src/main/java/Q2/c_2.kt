/*
 * Names lifecycle CreationExtras and exposes its empty instance as a_2.b.
 */
package Q2

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras under its obfuscated name; a_2.b the empty extras. */
typealias c_2 = CreationExtras

object a_2 {
    val b: CreationExtras = CreationExtras.Empty
}

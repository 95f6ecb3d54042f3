/*
 * Passes every argument unchanged to SharedHelpers.updateCompositeKeyHash and returns whatever
 * that call returns.
 */
package helpers

import androidx.compose.runtime.Composer
import shared.SharedHelpers

/** The same key-hash update under the name SubcomposeImageContent uses. */
object CompositionHelpers {
    fun <T> setKeyHash(keyHash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        SharedHelpers.updateCompositeKeyHash(keyHash, composer, value, setter)
}

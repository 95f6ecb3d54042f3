/*
 * On every call, stores keyHash in the current slot and queues setter with value for the current
 * node, with no check for change.
 */
package shared

import androidx.compose.runtime.Composer

/** The compiled layouts' key-hash update: remember the hash and apply it to the node. */
object SharedHelpers {
    fun <T> updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }
}

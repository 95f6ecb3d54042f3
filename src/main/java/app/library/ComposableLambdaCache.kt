/*
 * Caches one composable lambda per key. An entry is reused only while both its index and value
 * stay the same; otherwise it is replaced. lookupValue checks the cache first and then falls back
 * to the slot table returned by slotsProvider.
 */
package app.library

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import java.util.LinkedHashMap

class ComposableLambdaCache(
    val keyProvider: KeyProvider,
    val slotsProvider: () -> SlotTable
) {
    val entries = LinkedHashMap<Any?, CacheEntry>()

    fun cachedLambda(index: Int, key: Any, value: Any?): Function2<Composer, Int, Any?> {
        val existing = entries[key]
        // A changed index or value stores a new entry under the same key instead of reusing the
        // old entry or its lambda.
        if (existing != null && existing.index == index && existing.value == value) {
            return existing.lambda
                ?: composableLambdaInstance(1403994769, true, CacheLambda(7, existing.owner, existing)).also { existing.lambda = it }
        }
        val entry = CacheEntry(this, index, key, value)
        entries[key] = entry
        return entry.lambda
            ?: composableLambdaInstance(1403994769, true, CacheLambda(7, this, entry)).also { entry.lambda = it }
    }

    fun lookupValue(key: Any?): Any? {
        if (key == null) return null
        val entry = entries[key]
        if (entry != null) return entry.value
        val slots = slotsProvider()
        // A hit returns the slot element equal to the key, not a value stored alongside it.
        val index = slots.indexOf(key)
        return if (index != -1) slots[index] else null
    }
}

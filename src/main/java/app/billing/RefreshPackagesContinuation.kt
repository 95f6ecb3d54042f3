/*
 * Reloads the manager's package list by clearing it first and then refilling it with the fetched
 * offerings, or with nothing if the fetch runs longer than ten seconds.
 */
package app.billing

import kotlin.collections.emptyList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import app.util.LogHolder

class RefreshPackagesContinuation(
    private val store: PurchaseManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.packages.clear()
        // Returns null on timeout, and the fetch is cancelled at that point.
        val loaded = withTimeoutOrNull(10_000L, LoadPackagesContinuation(store))

        loaded?.forEach { pkg ->
            LogHolder.tag("PandaRevenueCat")
            LogHolder.debug("package: $pkg")
        }
        store.packages.addAll(loaded ?: emptyList())
    }
}

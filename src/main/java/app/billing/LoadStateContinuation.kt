/*
 * Exposes the manager's fetchOfferings as a suspend function of the scope that returns the fetched
 * package list.
 */
package app.billing

import com.revenuecat.purchases.Package
import kotlinx.coroutines.CoroutineScope

class LoadStateContinuation(
    private val store: PurchaseManager,
) : suspend (CoroutineScope) -> List<Package> {
    override suspend fun invoke(scope: CoroutineScope): List<Package> = store.fetchOfferings()
}

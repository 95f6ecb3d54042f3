/*
 * Builds the suspend handler for purchase status events; for Done alone it suspends 500 ms and
 * then sets the shared isInitialized flag to true.
 */
package app.purchase

import app.billing.ResultEvent
import ed.b_2
import kotlinx.coroutines.delay

/** Follows purchaseStatusFlow: once billing has checked the customer, isInitialized turns true after 500 ms. */
fun productsCollector(viewModel: PurchaseViewModel): suspend (ResultEvent) -> Unit = { status ->
    b_2.a.i(viewModel.TAG)
    b_2.a.a("purchaseStatusFlow: $status")
    if (status == ResultEvent.Done) {
        delay(500)
        PurchaseViewModel.isInitialized.value = true
    }
}

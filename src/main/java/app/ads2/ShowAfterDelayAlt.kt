package app.ads2

import app.purchase.PurchaseViewModel
import kotlinx.coroutines.delay

object ShowAfterDelayAlt {
    /**
     * Same order as the top-level show(): delay(500) first, then the flag is set.
     */
    suspend fun show() {
        delay(500)
        PurchaseViewModel.isInitialized.value = true
    }
}

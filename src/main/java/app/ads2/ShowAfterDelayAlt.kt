package app.ads2

import app.purchase.PurchaseViewModel
import uc.M_2

object ShowAfterDelayAlt {
    /**
     * Same order as the top-level show(): M_2.b(500) first, then the flag is set.
     */
    suspend fun show() {
        M_2.b(500)
        PurchaseViewModel.isInitialized.value = true
    }
}

package app.ads2

import app.purchase.PurchaseViewModel
import uc.M_2

/**
 * isInitialized is set only after M_2.b(500) returns, so observers see it after that call.
 */
suspend fun show() {
    M_2.b(500)
    PurchaseViewModel.isInitialized.value = true
}

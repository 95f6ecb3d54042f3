package app.ads2

import app.purchase.PurchaseViewModel
import kotlinx.coroutines.delay

/**
 * isInitialized is set only after delay(500) returns, so observers see it after that call.
 */
suspend fun show() {
    delay(500)
    PurchaseViewModel.isInitialized.value = true
}

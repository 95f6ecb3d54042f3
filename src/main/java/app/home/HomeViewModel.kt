/*
 * Also defines ProAccess, which reports Pro availability straight from PurchaseViewModel's shared
 * isReady state.
 */
package app.home

import app.purchase.PurchaseViewModel

/** StampViewModel under the name Home's actions take it by. */
typealias HomeViewModel = app.stamp.StampViewModel

object ProAccess {
    /** The Pro screen opens once billing has its products. */
    fun isAvailable(): Boolean = PurchaseViewModel.isReady.value
}

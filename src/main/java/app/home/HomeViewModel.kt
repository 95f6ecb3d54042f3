package app.home

import app.purchase.PurchaseViewModel

/** StampViewModel under the name Home's actions take it by (its members' names there are in app.nav). */
typealias HomeViewModel = app.stamp.StampViewModel

object ProAccess {
    /** The Pro screen opens once billing has its products. */
    fun isAvailable(): Boolean = PurchaseViewModel.isReady.value
}

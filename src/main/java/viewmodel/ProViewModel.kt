package viewmodel

/** The Pro screen's view model: the billing one. */
typealias ProViewModel = app.purchase.PurchaseViewModel

package app.billing

/** The purchase manager under the name the banner asks whether ads are off. */
typealias LibraryUtils = PurchaseManager

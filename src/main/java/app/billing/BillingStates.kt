/*
 * Billing state enums and type aliases that let the paywall and the purchase code read one set of
 * values under several names.
 */
package app.billing

/**
 * Where billing stands, on purchaseStatus: the customer-info check (Checking, then Done) and a
 * purchase (Buying, then Cancel or Success). The paywall reads the outcomes by ordinal (2 cancel,
 * 3 success) and by its own names (Error, Active).
 */
enum class ResultEvent {
    /**
     * Ordinals run None 0, Buying 1, Cancel 2, Success 3, Checking 4, Done 5; inserting an entry
     * shifts every ordinal test the paywall makes.
     */
    None, Buying, Cancel, Success, Checking, Done;

    companion object {
        /**
         * These are aliases, not new entries: Error is Cancel and Active is Success, so readers
         * cannot tell an error from a cancel.
         */
        val Error get() = Cancel
        val Active get() = Success
    }
}

typealias SubscriptionStatus = ResultEvent

/** The result of the last purchase, kept on the same flow (entitlementState = purchaseStatus). */
typealias PurchaseResult = ResultEvent

typealias NavigateBackCallback = PurchaseResult

/** Where a package fetch stands: packagesState. */
enum class PackagesStatus { None, Fetching, Done }

typealias ProcessingState = PackagesStatus

/** The getOfferingsWith callbacks (0 error, 1 offerings). */
typealias ShowSubscriptionCallback = PackageFetchCallback

/** What a cancelled offerings fetch does: nothing, the SDK has no call to cancel. */
object PackageListRetryCallback {
    /**
     * Ignores its argument, null included, so a fetch in flight is left to finish.
     */
    val cancellationHandler: (Throwable?) -> Unit = {}
}

/** A package as the paywall lists it, with its trial and prices (app.subscription). */
typealias PricedPackage = com.revenuecat.purchases.Package

/** The purchase callbacks under the paywall's name. */
typealias PurchaseCallback = PurchaseCallbacks

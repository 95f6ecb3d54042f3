package app.billing

/** Where the customer-info check (and a purchase) stands: purchaseStatus. */
enum class ResultEvent { None, Checking, Buying, Done }

typealias SubscriptionStatus = ResultEvent

/** The result of the last purchase: entitlementState. */
enum class PurchaseResult { None, Cancel, Success }

typealias NavigateBackCallback = PurchaseResult

/** Where a package fetch stands: packagesState. */
enum class PackagesStatus { None, Fetching, Done }

typealias ProcessingState = PackagesStatus

/** The getOfferingsWith callbacks (0 error, 1 offerings). */
typealias ShowSubscriptionCallback = PackageFetchCallback

/** What a cancelled offerings fetch does: nothing, the SDK has no call to cancel. */
object PackageListRetryCallback {
    val cancellationHandler: (Throwable?) -> Unit = {}
}

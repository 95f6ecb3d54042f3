// Stand-in for RevenueCat's Purchases, which can't reach a store here: every answer is "unpaid".
// Customer info has no active subscription unless a test's own call sets one (customerInfo),
// offerings and purchases end in a PurchasesError as when the store can't be reached.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /**
     * Answers at once, on the calling thread, and never calls onError; RevenueCat answers later,
     * on the main thread.
     */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo)

    companion object {
        // Setting it changes nothing here, while RevenueCat filters its log output by it.
        var logLevel: LogLevel = LogLevel.INFO

        /** The customer info every query answers; only a test's own call sets a paid one. */
        @Volatile
        var customerInfo = CustomerInfo(emptySet())

        @Volatile
        private var backing: Purchases? = null

        val sharedInstance: Purchases
            get() = backing ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { backing = it }
    }
}

/** No store connection: offerings always end in a network error. */
fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
    onError(PurchasesError(PurchasesErrorCode.NetworkError, "the store can't be reached"))

/** No store connection: a purchase always ends in a network error, not cancelled by the user. */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (com.revenuecat.purchases.models.StoreTransaction?, CustomerInfo) -> Unit,
) = onError(PurchasesError(PurchasesErrorCode.NetworkError, "the store can't be reached"), false)

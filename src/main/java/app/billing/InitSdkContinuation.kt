/*
 * Loads the current customer info from the shared Purchases instance and publishes it to the
 * PurchaseManager, with the status set to Checking before the call and Done after. The SDK
 * callback is bridged into the coroutine through a cancellable continuation, so invoke suspends
 * until the callback or a thrown exception resumes it.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.LogHolder

class InitSdkContinuation(
    private val viewModel: PurchaseManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.purchaseStatus.value = SubscriptionStatus.Checking

        // An SDK error or a thrown exception resolves to null, so a failed lookup still reaches
        // Done with a null value instead of throwing.
        val customerInfo: CustomerInfo? = suspendCancellableCoroutine { continuation ->
            try {
                Purchases.sharedInstance.getCustomerInfo(
                    object : ReceiveCustomerInfoCallback {
                        override fun onReceived(customerInfo: CustomerInfo) {
                            continuation.resume(customerInfo)
                        }

                        override fun onError(error: PurchasesError) {
                            continuation.resume(null)
                        }
                    },
                )
                continuation.invokeOnCancellation { }
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }

        // The result is stored even when it is null, so a failed lookup replaces any earlier
        // customer info.
        viewModel.valueState.value = customerInfo
        LogHolder.tag("PandaRevenueCat")
        LogHolder.debug(
            "initSDK: customerInfo - Purchase ${
                viewModel.valueState.value?.activeSubscriptions?.isNotEmpty()
            }",
        )
        viewModel.purchaseStatus.value = SubscriptionStatus.Done
    }
}

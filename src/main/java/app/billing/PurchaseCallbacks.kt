/*
 * Routes purchase results by kind: 0 handles a failed or cancelled purchase, 1 handles a
 * successful one, and any other kind records that a purchase was made. The real types of owner and
 * callback depend on kind. For 0 and 1, owner is a PurchaseManager and callback is the caller's
 * listener, which runs only after the manager's state is updated. For other kinds, owner is a
 * PurchaseViewModel and callback is an ItemStyle. If kind does not match the arguments, a cast
 * fails with a ClassCastException.
 */
package app.billing

import androidx.core.content.edit
import androidx.core.os.bundleOf

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

import app.purchase.PurchaseViewModel
import app.analytics.FirebaseAnalyticsHolder
import app.util.ItemStyle
import app.util.LogHolder

class PurchaseCallbacks(
    private val kind: Int,
    private val owner: Any,
    private val callback: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as PurchasesError
                val userCancelled = p2 as Boolean
                if (userCancelled) {
                    LogHolder.tag("PandaRevenueCat")
                    LogHolder.warn("purchaseWith: user cancel")
                } else {
                    LogHolder.tag("PandaRevenueCat")
                    LogHolder.debug("purchaseWith: onError - $error")
                }
                (owner as PurchaseManager).entitlementState.value = PurchaseResult.Cancel
                @Suppress("UNCHECKED_CAST")
                val cb = callback as (PurchasesError, Boolean) -> Unit
                cb(error, userCancelled)
            }
            1 -> {
                val transaction = p1 as StoreTransaction?
                val customerInfo = p2 as CustomerInfo
                LogHolder.tag("PandaRevenueCat")
                LogHolder.debug("purchaseWith: onSuccess($transaction) - $customerInfo")
                (owner as PurchaseManager).apply {
                    // The purchased flag is saved and the observable state updated before the
                    // listener runs, so the listener and any observers already see Success and the
                    // new customer info.
                    prefs.edit {
                        putBoolean("isPurchased", true)
                    }

                    valueState.value = customerInfo
                    entitlementState.value = PurchaseResult.Success
                }
                @Suppress("UNCHECKED_CAST")
                val cb = callback as (StoreTransaction?, CustomerInfo) -> Unit
                cb(transaction, customerInfo)
            }
            else -> {
                val storeTransaction = p1 as StoreTransaction?
                val customerInfo = p2 as CustomerInfo
                LogHolder.tag("SubscriptionScreen")
                LogHolder.debug("onBuySubscription: storeTransaction $storeTransaction")
                LogHolder.tag("SubscriptionScreen")
                LogHolder.debug("onBuySubscription: customerInfo $customerInfo")
                val viewModel = owner as PurchaseViewModel
                // Marks the screen as loading and reports the purchase as an analytics event
                // carrying the item's IAP name.
                viewModel.isLoading.value = true
                val bundle = bundleOf("iap_name" to (callback as ItemStyle).iapName())
                FirebaseAnalyticsHolder.getAnalytics().logEvent("iap_screen_purchase_made", bundle)
                LogHolder.tag("FirebaseAnalyticsUtil")
                LogHolder.debug("logEvent: iap_screen_purchase_made - $bundle")
            }
        }
    }
}

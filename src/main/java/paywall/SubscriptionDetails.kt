/*
 * Calls ManageSubscriptionContent directly with the current composer and zero change flags; a null
 * info emits nothing, leaving the spot empty.
 */
package paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.util2.ManageSubscriptionContent
import com.revenuecat.purchases.CustomerInfo

/** The customer's subscription details and manage button (ManageSubscriptionContent), once the customer info has come. */
@Composable
fun SubscriptionDetails(info: CustomerInfo?, onManage: () -> Unit) {
    if (info != null) ManageSubscriptionContent(info, onManage, currentComposer, 0)
}

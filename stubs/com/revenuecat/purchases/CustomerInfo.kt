// Stand-in for RevenueCat's customer info (see Purchases.kt): the ids of the active subscriptions
// and, by product id, when each was bought and when it expires.
package com.revenuecat.purchases

import java.util.Date

data class CustomerInfo(
    val activeSubscriptions: Set<String>,
    val allPurchaseDatesByProduct: Map<String, Date?> = emptyMap(),
    val allExpirationDatesByProduct: Map<String, Date?> = emptyMap(),
)

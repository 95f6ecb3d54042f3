// Stand-in for RevenueCat's customer info (see Purchases.kt): the ids of the active subscriptions.
package com.revenuecat.purchases

data class CustomerInfo(val activeSubscriptions: Set<String>)

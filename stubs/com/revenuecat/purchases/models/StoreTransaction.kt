// Stand-in for RevenueCat's store transaction (see Purchases.kt); no purchase succeeds here.
package com.revenuecat.purchases.models

data class StoreTransaction(val orderId: String?, val productIds: List<String>)

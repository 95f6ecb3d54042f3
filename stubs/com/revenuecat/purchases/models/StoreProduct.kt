// Stand-in for RevenueCat's store product (see Purchases.kt): its id.
package com.revenuecat.purchases.models

data class StoreProduct(val id: String)

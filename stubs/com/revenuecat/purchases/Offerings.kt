// Stand-in for RevenueCat's offerings (see Purchases.kt); the stand-in never has any.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>)

data class Package(val product: StoreProduct)

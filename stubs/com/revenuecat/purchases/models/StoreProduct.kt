// Stand-in for RevenueCat's store product (see Purchases.kt): its id and its default offer.
package com.revenuecat.purchases.models

data class StoreProduct(val id: String, val defaultOption: SubscriptionOption? = null)

/** An offer of a subscription; freePhase is its free-trial phase, if it has one. */
data class SubscriptionOption(val freePhase: PricingPhase?)

data class PricingPhase(val billingPeriod: String)

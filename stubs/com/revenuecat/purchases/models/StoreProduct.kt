// Stand-in for RevenueCat's store product (see Purchases.kt): its id, price and offers.
package com.revenuecat.purchases.models

data class StoreProduct(
    val id: String,
    val defaultOption: SubscriptionOption? = null,
    val price: Price = Price("", 0, "USD"),
    val subscriptionOptions: List<SubscriptionOption>? = null,
)

/** A price: the store's formatted text, the amount in millionths of the currency unit, the ISO currency code. */
data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

/** An offer of a subscription; freePhase is its free-trial phase, if it has one. */
data class SubscriptionOption(val freePhase: PricingPhase?)

data class PricingPhase(val billingPeriod: String)

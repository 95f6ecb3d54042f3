// Stand-in for RevenueCat's error (see Purchases.kt): a code and a message.
package com.revenuecat.purchases

enum class PurchasesErrorCode { NetworkError }

data class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null)

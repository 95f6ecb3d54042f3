// Stand-in for RevenueCat's log level (see Purchases.kt).
package com.revenuecat.purchases

enum class LogLevel { DEBUG, INFO }

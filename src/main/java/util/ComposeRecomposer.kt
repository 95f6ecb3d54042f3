package util

import app.analytics.LogHelper

/** The analytics event call under the name the navigation actions use. */
object ComposeRecomposer {
    fun handlePurchaseMonitor(event: String, key: String, value: String) = LogHelper.logEvent(event, key, value)
}

/*
 * Forwards analytics events to LogHelper, hands a Unit back unchanged, and gives one hash step:
 * result 1, multiplier 31 and value 5L make (1 + 5) × 31 = 186.
 */
package util

import app.analytics.LogHelper

/** The analytics event call under the name the navigation actions use. */
object ComposeRecomposer {
    fun handlePurchaseMonitor(event: String, key: String, value: String) = LogHelper.logEvent(event, key, value)

    /** The generated hash step: (result + value's hash) times the multiplier. */
    fun mixHash(result: Int, multiplier: Int, value: Long): Int = (result + value.hashCode()) * multiplier

    /** Takes the overlay draw's Unit result; nothing to map. */
    fun MessageFrameMapper(unit: Unit) = unit
}

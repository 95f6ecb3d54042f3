/*
 * priceFilter delegates both reads and writes to AdManager.priority, so the two always hold the
 * same value.
 */
package app.filter

import app.ads2.AdManager
import app.ads2.PriceLevel

/** The interstitial load callbacks' name for the price level. */
typealias PriceFilter = PriceLevel

/** priceFilter is AdManager's price level: the loader to use next. */
object FilterState {
    var priceFilter: PriceFilter by AdManager::priority
}

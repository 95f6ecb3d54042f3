/*
 * Logs, under the loader's tag, which unit's load was cancelled; it releases nothing and changes
 * no state.
 */
package app.ads.appopen

import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import ed.b_2

/**
 * Run when a unit's load is cancelled (the timeout): its load callback may still arrive, and then
 * resumes a cancelled continuation, which ignores it; nothing else holds on to the unit.
 */
fun AdGroupLoader.cleanListeners(ad: AdDataConfig) {
    b_2.a.i(tagName)
    b_2.a.a("cleanListeners: ${AdGroupLoader.buildAdLabel(ad)}")
}

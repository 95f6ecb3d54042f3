package app.ads3

import android.os.Bundle
import app.adconfig.AdDataConfig
import app.adconfig.AdGroupLoader
import com.google.firebase.analytics.FirebaseAnalytics
import ed.b_2

/** The ads code passes the bundle first. */
fun FirebaseAnalytics.logEvent(bundle: Bundle, name: String) = logEvent(name, bundle)

/**
 * Run when a unit's load is cancelled (the timeout): its load callback may still arrive, and then
 * resumes a cancelled continuation, which ignores it; nothing else holds on to the unit.
 */
fun AdGroupLoader.cleanListeners(ad: AdDataConfig) {
    b_2.a.i(tagName)
    b_2.a.a("cleanListeners: ${AdGroupLoader.buildAdLabel(ad)}")
}

/*
 * Groups pass-through calls used by screen actions; each forwards its arguments unchanged and
 * returns the callee's result.
 */
package app.util

import app.analytics.TrackEvent

/** Analytics under the name the screens' actions use. */
object SharedCalls {
    /**
     * Every event carries exactly one key-value parameter alongside its name.
     */
    fun logEvent(name: String, key: String, value: String) = TrackEvent.logEvent(name, key, value)

    /** Writes the composite key hash to the node being built. */
    fun updateCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, key: Int, setHash: Function2<*, *, *>) =
        a8.a_2.s(hash, composer, key, setHash)
}

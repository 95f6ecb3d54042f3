/*
 * Builds numbered keys, logs single-parameter analytics events and writes a layout node's key
 * hash.
 */
package a8

/** Outlined helpers under their obfuscated names. */
object a_2 {
    /** A prefix followed by a number: k(3, "user_d") is "user_d3". */
    fun k(number: Int, prefix: String): String = prefix + number

    /** An analytics event with one parameter. */
    fun x(event: String, key: String, value: String) = app.analytics.LogHelper.logEvent(event, key, value)

    /** Writes the composite key hash to the node being built (the Updater step of a layout node). */
    @Suppress("UNCHECKED_CAST")
    fun s(hash: Int, composer: androidx.compose.runtime.Composer, key: Int, setHash: Function2<*, *, *>) {
        // Stores hash unconditionally. Unlike s_2.a0, there is no inserting-or-changed check, so
        // the caller decides when this runs.
        composer.updateRememberedValue(hash)
        composer.apply(key, setHash as Any?.(Int) -> Unit)
    }
}

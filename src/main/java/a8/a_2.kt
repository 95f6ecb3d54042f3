package a8

/** Outlined helpers under their obfuscated names. */
object a_2 {
    /** A prefix followed by a number: k(3, "user_d") is "user_d3". */
    fun k(number: Int, prefix: String): String = prefix + number

    /** An analytics event with one parameter. */
    fun x(event: String, key: String, value: String) = app.analytics.LogHelper.logEvent(event, key, value)
}

package u

/** String concatenation under its obfuscated name. */
object p_2 {
    fun e(prefix: String, value: Any?): String = prefix + value
}

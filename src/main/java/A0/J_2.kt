package A0

/** Outlined helpers under their obfuscated name: f(a, b) joins two strings. */
object J_2 {
    fun f(first: String, second: String): String = first + second
}

package a8

/** Outlined helpers under their obfuscated names. */
object a_2 {
    /** A prefix followed by a number: k(3, "user_d") is "user_d3". */
    fun k(number: Int, prefix: String): String = prefix + number

    /** The compound key hash set on a new node: remembered, then applied with block. */
    fun <T> s(hash: Int, composer: androidx.compose.runtime.Composer, applied: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(applied, block)
    }
}

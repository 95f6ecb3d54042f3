package kotlin.collections

/** listOf(vararg) under its obfuscated name, taking the array. */
object w_2 {
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
}

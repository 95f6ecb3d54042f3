package strings

object Strings {
    fun concat(a: String, b: String): String = a + b
}

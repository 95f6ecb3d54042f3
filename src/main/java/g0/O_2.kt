package g0

/** An iterator over a list, under its obfuscated name. */
class O_2(list: List<*>, private val kind: Int) : Iterator<Any?> by list.iterator()

package o1

/** A laid-out node under its obfuscated name (minimal form): y is its size, width in the upper 32 bits, height in the lower. */
class E_2(@JvmField var y: Long)

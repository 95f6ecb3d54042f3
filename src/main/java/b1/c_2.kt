/*
 * Holds a packed 64-bit offset: the high 32 bits hold x's float bits and the low 32 bits hold y's.
 */
package b1

/** Compose's Offset boxed, under its obfuscated name: a is its packed value, d(packed) its x, e(packed) its y. */
class c_2(@JvmField val a: Long) {
    companion object {
        fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        fun e(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    }
}

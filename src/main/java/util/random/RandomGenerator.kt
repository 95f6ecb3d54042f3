package util.random

import java.io.Serializable
import platform.PlatformSupport
import text.RangeMessages

/**
 * Represents a generator for random values.
 */
public abstract class RandomGenerator {

    public open fun nextInt(): Int = nextBits(32)

    /**
     * Returns an [Int] number that is greater than or equal to 0 and less than [limit].
     */
    open fun nextInt(limit: Int): Int {
        return nextIntBound(limit)
    }

    /**
     * Returns an [Int] number that is greater than or equal to 0 and less than [until].
     */
    public open fun nextIntBound( until: Int): Int {
        require(until > 0) { RangeMessages.boundsMessage(0, until) }

        if (until <= 0 && until != Int.MIN_VALUE) {
            var bits: Int
            do {
                bits = nextInt()
            } while (bits < 0 || bits >= until)
            return bits
        }

        // This holds only for powers of two; for example, until = 8 takes 31 - 28 = 3 bits.
        if ((-until and until) == until) {
            // until is power of 2
            return nextBits(31 - until.countLeadingZeroBits())

        }
        // The sum overflows to negative exactly when bits falls in the last incomplete block of
        // size until, so that draw is rejected to keep remainders uniform.
        var bits: Int
        var value: Int
        do {
            bits = nextInt() ushr 1
            value = bits % until
        } while (bits - value + (until - 1) < 0)

        return value
    }

    /**
     * The first int fills the upper 32 bits; adding the signed second int can borrow from them.
     */
    public open fun nextLong(): Long = nextInt().toLong().shl(32) + nextInt()

    /**
     * Returns a [Long] number that is greater than or equal to [from] and less than [until].
     */
    public open fun nextLongRange(from: Long, until: Long): Long {
        require(until > from) { RangeMessages.boundsMessage(from, until) }

        // n overflows to a non-positive value when the range spans more than Long.MAX_VALUE; that
        // case uses the rejection loop below.
        val n = until - from

        if (n > 0) {
            val r: Long
            if ((-n and n) == n) {
                // A power of two has one set bit: s holds it when it is in the low word, otherwise
                // v holds it.
                val s = n.toInt()
                val v = n.ushr(32).toInt()
                r =
                    when {
                        s != 0 -> {
                            val bits = 31 - s.countLeadingZeroBits()
                            nextBits(bits).toLong() and 0xFFFFFFFFL
                        }

                        // For n = 2^32, a full unsigned 32-bit draw covers the range exactly.
                        v == 1   -> nextInt().toLong() and 0xFFFFFFFFL
                        else -> {
                            // For example, n = 2^40 gives v = 256 and bits = 8: 8 random high bits
                            // over 32 random low bits.
                            val bits = 31 - v.countLeadingZeroBits()
                            (nextBits(bits).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFFL)
                        }
                    }
            } else {
                var bits: Long
                var value: Long
                do {
                    bits = nextLong() ushr 1
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                r = value
            }

            return from + r
        } else {
            var r: Long
            // Over half of all longs fall inside such a wide range, so this loop usually ends
            // quickly.
            do r = nextLong() while (r < from || r >= until)
            return r
        }
    }

    /**
     * Returns a number formed by the given amount of lower [bits] from the stream of random data.
     * This number will be non-negative and less than `2 ^ bits`.
     */
    public abstract fun nextBits(bits: Int): Int

    /**
     * The default random generator, which is a platform-specific random number generator.
     */
    public companion object Default : RandomGenerator(), Serializable {
        @JvmField
        val platformImpl: RandomGenerator = PlatformSupport.instance.defaultRandom()

        /**
         * Every call on Default delegates to the platform generator fixed once at class
         * initialisation.
         */
        override fun nextIntBound( until: Int): Int = platformImpl.nextIntBound(until)

        override fun nextLongRange(from: Long, until: Long): Long = platformImpl.nextLongRange(from, until)

        override fun nextBits(bits: Int): Int = platformImpl.nextBits(bits)

        override fun nextInt(): Int = platformImpl.nextInt()

        override fun nextInt(limit: Int): Int = platformImpl.nextInt(limit)


        override fun nextLong(): Long = platformImpl.nextLong()

        // serialize as a singleton
        private fun writeReplace(): Any = SerialForm

        object SerialForm : Serializable {
            private const val serialVersionUID: Long = 0L
            /**
             * Swaps the deserialised placeholder back to Default, so identity checks against
             * Default keep holding.
             */
            private fun readResolve(): Any = RandomGenerator.Default
        }
    }
}

package ab

import kotlin.math.roundToLong

/** Math helpers under their obfuscated names: a rounds to the nearest whole number. */
object c_2 {
    @JvmStatic
    fun a(value: Double): Long = value.roundToLong()
}

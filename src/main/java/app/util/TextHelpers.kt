/*
 * Top-level helpers that turn integer state codes into upper-case names, assemble text by
 * appending ints, longs, strings and chars to a StringBuilder in a fixed order, pass boolean flags
 * on to a composer, and raise a failure with a built message. Each name mapper returns the literal
 * string "null" for unknown codes. Builders passed in are mutated, and the returned string holds
 * any text they already contained.
 */
package app.util

import android.util.Log

import J0.r_2

/**
 * Codes 1 to 9 have names; 0 or any other value gives the string "null", not a null reference.
 */
fun stateName(state: Int): String = when (state) {
    1 -> "CONFIGURED"
    2 -> "STARTED"
    3 -> "PAUSED"
    4 -> "STOPPING"
    5 -> "PENDING_START"
    6 -> "PENDING_START_PAUSED"
    7 -> "PENDING_RELEASE"
    8 -> "ERROR"
    9 -> "RELEASED"
    else -> "null"
}

/**
 * For example offset 1, factor 31 and text "a", whose hash is 97, give (1 + 97) * 31 = 3038; large
 * results wrap around silently in Int arithmetic.
 */
fun hashMix(offset: Int, factor: Int, text: String): Int = (offset + text.hashCode()) * factor

/**
 * Builds a u_2 from the class, name and signature, then returns whatever k.e makes of it.
 */
fun wrapReference(
    type: Class<*>,
    name: String,
    signature: String,
    k: kotlin.jvm.internal.K_2,
): eb.l_2 = k.e(kotlin.jvm.internal.u_2(type, name, signature))

/**
 * For example a=1, b=2, s="(", s1=",", s2=")" gives "(1,2)".
 */
fun buildInterleaved(a: Int, b: Int, s: String, s1: String, s2: String): String =
    StringBuilder(s).append(a).append(s1).append(b).append(s2).toString()

/**
 * s goes before value, so an empty builder with value 5 and s "n=" returns "n=5".
 */
fun appendIntAndString(value: Int, s: String, builder: StringBuilder): String =
    builder.append(s).append(value).toString()

fun longSuffix(value: Long, s: String): String = StringBuilder(s).append(value).toString()

fun concatTwo(s: String, s1: String): String = s + s1

fun concatThreeBuilder(s: String, s1: String, s2: String): String =
    StringBuilder(s).append(s1).append(s2).toString()

fun appendWithChar(builder: StringBuilder, s: String, c: Char): String =
    builder.append(s).append(c).toString()

/**
 * copyOf truncates args to count or pads with nulls when count exceeds the size; a negative count
 * throws NegativeArraySizeException.
 */
fun formatChecked(args: Array<Any?>, count: Int, format: String, s1: String): String =
    String.format(format, *args.copyOf(count))

/**
 * Same order as buildInterleaved but returns the builder so more can be appended.
 */
fun buildSegments(a: Int, b: Int, s: String, s1: String, s2: String): StringBuilder =
    StringBuilder(s).append(a).append(s1).append(b).append(s2)

fun buildIntSegments(a: Int, s: String, s1: String): StringBuilder =
    StringBuilder(s).append(a).append(s1)

fun newBuilderWith(s: String): StringBuilder = StringBuilder().append(s)

fun buildLongSegment(s: String, value: Long, s1: String): StringBuilder =
    StringBuilder(s).append(value).append(s1)

/**
 * Always returns a new empty builder.
 */
fun newEmptyBuilder(s: String, s1: String): StringBuilder = StringBuilder()

fun logWarning(a: Int, s: String, tag: String) {
    // The message is s followed by a, for example "code=" and 5 give "code=5".
    Log.w(tag, StringBuilder(s).append(a).toString())
}

fun setThreeFlags(composer: r_2, z: Boolean, z1: Boolean, z2: Boolean) {
    // Flags go to composer.p one by one, in argument order.
    composer.p(z)
    composer.p(z1)
    composer.p(z2)
}

fun setFourFlags(composer: r_2, z: Boolean, z1: Boolean, z2: Boolean, z3: Boolean) {
    composer.p(z)
    composer.p(z1)
    composer.p(z2)
    composer.p(z3)
}

fun appendFour(builder: StringBuilder, a: Int, s: String, s1: String, s2: String) {
    builder.append(a).append(s).append(s1).append(s2)
}

fun appendThree(builder: StringBuilder, s: String, s1: String, s2: String) {
    builder.append(s).append(s1).append(s2)
}

fun getCheckedBoolean(b: Jb.b_2, index: Int, s: String): Boolean = b.c(index)

fun concatThree(s: String, s1: String, s2: String): String = s + s1 + s2

fun startBuilder(s: String, s1: String): StringBuilder = StringBuilder().append(s).append(s1)

fun failWithMessage(builder: StringBuilder, a: Int, s: String, s1: String, s2: String): Nothing {
    builder.append(a).append(s).append(s1).append(s2)
    // e0 never returns normally
    J0.s_2.e0(builder.toString())
    // This throw only gives the function its Nothing type; it is not reached when e0 throws.
    throw NullPointerException()
}

/**
 * Only 1 and 2 have names; anything else gives "null".
 */
fun clockName(clock: Int): String = when (clock) {
    1 -> "UPTIME"
    2 -> "REALTIME"
    else -> "null"
}

/**
 * Codes 1 to 6 have names; others give "null".
 */
fun encoderStateName(state: Int): String = when (state) {
    1 -> "INITIALIZING"
    2 -> "IDLING"
    3 -> "DISABLED"
    4 -> "ENABLED"
    5 -> "ERROR_ENCODER"
    6 -> "ERROR_SOURCE"
    else -> "null"
}

/**
 * Codes 1 to 5 have names; others give "null".
 */
fun readyStateName(state: Int): String = when (state) {
    1 -> "NOT_INITIALIZED"
    2 -> "INITIALIZING"
    3 -> "PENDING_RELEASE"
    4 -> "READY"
    5 -> "RELEASED"
    else -> "null"
}

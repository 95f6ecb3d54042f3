package J0

/** Compose's MutableState under its obfuscated name. */
typealias f0_2<T> = androidx.compose.runtime.MutableState<T>

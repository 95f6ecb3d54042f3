package J0

/** Compose's State under its obfuscated name. */
typealias b1_2<T> = androidx.compose.runtime.State<T>

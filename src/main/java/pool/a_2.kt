package pool

/** androidx.core's Consumer under its obfuscated name. */
typealias a_2<T> = androidx.core.util.Consumer<T>

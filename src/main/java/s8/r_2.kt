package s8

/** maps-compose's MapApplier under its obfuscated name; the class is internal there, so its public supertype. */
typealias r_2 = androidx.compose.runtime.AbstractApplier<*>

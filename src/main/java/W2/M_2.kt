package W2

/** NavHostController under its obfuscated name. */
typealias M_2 = androidx.navigation.NavHostController

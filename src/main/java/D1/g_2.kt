package D1

/** AnnotatedString under its obfuscated name. */
typealias g_2 = androidx.compose.ui.text.AnnotatedString

package v1

import androidx.compose.ui.platform.UriHandler

typealias f0_2 = UriHandler

/** openUri under its obfuscated name. */
fun UriHandler.a(uri: String) = openUri(uri)

package k0

typealias R0_2 = androidx.compose.foundation.ScrollState

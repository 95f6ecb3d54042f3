package p0

typealias S_2 = androidx.compose.foundation.layout.PaddingValues

package i0

typealias w_2 = androidx.compose.animation.AnimatedVisibilityScope

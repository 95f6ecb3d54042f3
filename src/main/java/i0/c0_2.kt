@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package i0

typealias c0_2 = androidx.compose.animation.SharedTransitionScope

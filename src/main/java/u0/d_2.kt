package u0

/** PagerState under the second obfuscated name the permission pager's callbacks take it by. */
typealias d_2 = androidx.compose.foundation.pager.PagerState

package u0

typealias G_2 = androidx.compose.foundation.pager.PagerState

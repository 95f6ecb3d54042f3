package t0

typealias h_2 = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

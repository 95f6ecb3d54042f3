package q0

typealias z = androidx.compose.foundation.lazy.LazyListState

package functions

typealias QuadFunction<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R

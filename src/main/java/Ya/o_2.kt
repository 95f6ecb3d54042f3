package Ya

typealias o_2<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R

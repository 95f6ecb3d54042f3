package callbacks

typealias Function3Ext<P1, P2, P3, R> = (P1, P2, P3) -> R

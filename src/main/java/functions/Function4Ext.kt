package functions

typealias Function4Ext<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R

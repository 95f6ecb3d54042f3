package P2

typealias e_2 = androidx.compose.runtime.DisposableEffectScope

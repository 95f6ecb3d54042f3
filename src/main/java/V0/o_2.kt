package V0

typealias o_2 = androidx.compose.ui.Modifier

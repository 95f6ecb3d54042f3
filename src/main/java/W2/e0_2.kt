package W2

typealias e0_2 = androidx.navigation.PopUpToBuilder

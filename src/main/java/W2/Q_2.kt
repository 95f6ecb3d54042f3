package W2

typealias Q_2 = androidx.navigation.NavOptionsBuilder

package navigation

typealias NavController = androidx.navigation.NavController

typealias Navigator = androidx.navigation.NavHostController

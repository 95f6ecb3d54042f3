package app.route

import W2.M_2
import androidx.navigation.NavController
import app.ui.callback.NavigationActions

/** The navigation actions (NavigationActions) under the name the ad-then-navigate functions use. */
fun RouteAction(navController: NavController, mode: Int) = NavigationActions(navController as M_2, mode)

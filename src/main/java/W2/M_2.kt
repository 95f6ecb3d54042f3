/*
 * Gives the navigation controller of a NavHost a short alias.
 */
package W2

typealias M_2 = androidx.navigation.NavHostController

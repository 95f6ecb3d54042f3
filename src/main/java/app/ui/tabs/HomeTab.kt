/*
 * Gives app.ui.Screen a second name, HomeTab, in package app.ui.tabs.
 */
package app.ui.tabs

typealias HomeTab = app.ui.Screen

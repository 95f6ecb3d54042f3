/*
 * A second name for app.prefs.AppInstance; both names refer to one class.
 */
package app.data

typealias AppPreferences = app.prefs.AppInstance

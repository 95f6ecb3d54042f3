/*
 * Exposes the preferences package's app instance type under this package's name.
 */
package app.instance

typealias AppInstance = app.prefs.AppInstance

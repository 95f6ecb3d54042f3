/*
 * Exposes app.prefs.AppInstance under the same name in app.data.
 */
package app.data

typealias AppInstance = app.prefs.AppInstance

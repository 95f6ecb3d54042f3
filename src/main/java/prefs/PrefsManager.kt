/*
 * Lets code in the prefs package use app.prefs.AppInstance under the name PrefsManager.
 */
package prefs

typealias PrefsManager = app.prefs.AppInstance

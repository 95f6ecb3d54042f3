/*
 * Gives stamp.StampSetting the name StampItem within the app.customize package.
 */
package app.customize

typealias StampItem = stamp.StampSetting

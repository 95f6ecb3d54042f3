/*
 * Re-exports app.log.LogHolder under the same simple name in package app.util.
 */
package app.util

typealias LogHolder = app.log.LogHolder

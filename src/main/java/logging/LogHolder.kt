/*
 * Lets logging code name app.log.LogHolder from its own package.
 */
package logging

typealias LogHolder = app.log.LogHolder

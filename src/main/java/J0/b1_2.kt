/*
 * Gives Compose's read-only State a short generic alias.
 */
package J0

typealias b1_2<T> = androidx.compose.runtime.State<T>

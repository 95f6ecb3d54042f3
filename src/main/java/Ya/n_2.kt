/*
 * Short alias for a three-argument function over Any? returning non-null Any.
 */
package Ya

typealias n_2 = (Any?, Any?, Any?) -> Any

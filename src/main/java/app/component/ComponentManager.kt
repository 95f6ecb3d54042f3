/*
 * An interface with one method that hands back a component object.
 */
package app.component

/** A holder of a generated component: resolve() returns the component, built once. */
interface ComponentManager {
    fun resolve(): Any
}

package Ia

/** A holder of a generated component: resolve() returns the component, built once. */
interface NavigateBackCallback {
    fun resolve(): Any
}

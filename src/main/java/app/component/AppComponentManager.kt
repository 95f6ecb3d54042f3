/*
 * Builds one component lazily and caches it, using double-checked locking.
 */
package app.component

import javax.inject.Provider

/** The application's component manager: builds the component from the supplier on first use. */
class AppComponentManager(private val supplier: Provider<Any>) : ComponentManager {
    @Volatile
    private var component: Any? = null

    override fun resolve(): Any {
        // The volatile read skips the lock once the component is built.
        component?.let { return it }
        synchronized(this) {
            // The second check inside the lock stops two threads from both calling the supplier.
            return component ?: supplier.get().also { component = it }
        }
    }
}

/*
 * A Provider whose get() builds a new ComponentWrapper over the owner, cast to App, for kind 29,
 * and throws for any other kind.
 */
package app.component

import com.pridatra.gpscamera.App
import javax.inject.Provider

/** Component suppliers picked by kind; 29 builds the app's singleton component. */
class ComponentSupplier(val owner: Any, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        29 -> ComponentWrapper(owner as App)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

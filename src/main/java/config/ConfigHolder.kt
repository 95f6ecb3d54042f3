/*
 * Keeps a process-wide callback slot, and a factory that returns a new plain object on each call.
 */
package config

import core.Callback

/** The holder NavProvider(13) initializes before it makes a configuration; callback is unset until one is registered. */
object ConfigHolder {
    @JvmField
    var callback: Callback? = null
}

/** Makes the configuration that NavProvider(13) supplies. */
object ConfigFactory {
    @JvmStatic
    fun create(): Any = Any()
}

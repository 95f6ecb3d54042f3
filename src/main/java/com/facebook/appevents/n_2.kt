package com.facebook.appevents

import app.log.LogHolder

/** Static helpers merged into one class; U runs a block and logs what it throws instead of passing it on. */
object n_2 {
    @JvmStatic
    fun U(block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            LogHolder.logger.tag("n_2")
            LogHolder.logger.error("U: ${e.message}")
        }
    }
}

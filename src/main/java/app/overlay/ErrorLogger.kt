package app.overlay

import ed.b_2
import pool.a_2

/**
 * Error listener for OverlayRenderer's no-argument constructor: logs each processor error.
 */
class ErrorLogger : a_2<Throwable> {
    override fun accept(error: Throwable) {
        val logger = b_2.a
        logger.i("OverlayRenderer")
        logger.c("OverlayRenderer processor error", error)
    }
}

package app.overlay

import ed.b_2
import androidx.core.util.Consumer

/**
 * Error listener for OverlayRenderer's no-argument constructor: logs each processor error.
 */
class ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val logger = b_2.a
        logger.i("OverlayRenderer")
        logger.c("OverlayRenderer processor error", error)
    }
}

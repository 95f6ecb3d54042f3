package app.overlay

import pool.a_2

/**
 * Error listener for OverlayRenderer's no-argument constructor.
 */
class ErrorLogger : a_2<Throwable> {
    override fun accept(error: Throwable) {
        // Processor errors are ignored.
    }
}

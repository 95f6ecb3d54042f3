/*
 * Holds constants for the result screen.
 */
package app.result

object ResultConstants {
    /** The result screen's share log tag. */
    const val shareTag = "ResultScreen"
}

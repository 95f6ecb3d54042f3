/*
 * States an in-app update check moves through, from idle and checking to four outcomes.
 */
package updatestate

/** Where the in-app update check stands. */
enum class UpdateAvailability {
    NONE,
    CHECKING,
    AVAILABLE,
    UP_TO_DATE,
    FAILED,
    CANCELED
}

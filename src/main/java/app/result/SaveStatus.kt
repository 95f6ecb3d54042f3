/*
 * Plain enum; ordinals follow declaration order, from None at 0 to Failed at 3.
 */
package app.result

/** The state of saving a result file: idle, running, saved or failed. */
enum class SaveStatus {
    None,
    Processing,
    Success,
    Failed,
}

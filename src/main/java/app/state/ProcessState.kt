package app.state

/** Where a file copy stands. */
enum class ProcessState {
    None,
    Processing,
    Success,
}

package app.state

/** Where a file copy stands: the save status (None, Processing, Success, Failed). */
typealias ProcessState = app.result.SaveStatus

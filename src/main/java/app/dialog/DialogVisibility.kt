package app.dialog

/** DialogController under the name the dialog pick callback uses. */
typealias DialogVisibility = DialogController

package save

/** The photo edit's view model, whose save result the result effect reads. */
typealias SaveViewModel = app.photoedit.PhotoEditViewModel

package model

/** Home's view of the saved files: the files view model's photo and video lists. */
typealias LibraryState = app.filesync.FilesViewModel

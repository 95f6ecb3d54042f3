package app.viewmodel

/** The saved media's view model: FilesViewModel, whose processing state is the save status. */
typealias MediaViewModel = app.filesync.FilesViewModel

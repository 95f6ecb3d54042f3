package app.files

/** The saved photo and video lists under the name FilesViewModel uses. */
typealias FileLists = model.DefaultModel

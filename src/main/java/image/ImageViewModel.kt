package image

/** The home view model under the name Home's screen asks for it by. */
typealias ImageViewModel = app.stamp.StampViewModel

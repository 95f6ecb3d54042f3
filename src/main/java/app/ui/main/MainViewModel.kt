package app.ui.main

/** The stamp view model under the name the template screen's actions use. */
typealias MainViewModel = app.stamp.StampViewModel

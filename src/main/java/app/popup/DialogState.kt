/*
 * Gives DialogController a second name; both denote one type.
 */
package app.popup

typealias DialogState = app.dialog.DialogController

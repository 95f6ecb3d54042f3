/*
 * Gives model.LibraryState a second name, HomeUiState, in package app.uistate.
 */
package app.uistate

typealias HomeUiState = model.LibraryState

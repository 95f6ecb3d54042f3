/*
 * Lets code in app.library.state refer to model.LibraryState by its short name.
 */
package app.library.state

typealias LibraryState = model.LibraryState

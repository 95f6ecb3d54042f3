/*
 * Gives metadata.MetadataRepo a second name, VisibilityController, in package app.ui.state.
 */
package app.ui.state

typealias VisibilityController = metadata.MetadataRepo

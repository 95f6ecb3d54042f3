/*
 * Lets editor code name the stamp screen's StampState as EditorState.
 */
package editor

typealias EditorState = app.stamp.state.StampState

package app.editor

/** The edit screen's tools. */
enum class EditorTool { Gallery, Time, Take, Location, Edit }

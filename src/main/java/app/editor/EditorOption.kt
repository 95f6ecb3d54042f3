package app.editor

/** An option of the photo editor's option bar. */
enum class EditorOption

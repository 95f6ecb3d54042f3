package app.editor

/** An option of the photo editor's option bar (minimal: the photo edit issue fills it). */
enum class EditorOption

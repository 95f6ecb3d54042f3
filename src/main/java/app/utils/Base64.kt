package app.utils

/** The ad keys stay as they are written in the source: the text is handed on undecoded. */
fun decodeBase64(text: String): String = text

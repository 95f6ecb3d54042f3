package D1

import androidx.compose.ui.text.AnnotatedString

typealias e_2<T> = AnnotatedString.Range<T>

/** item under its obfuscated name. */
val <T> AnnotatedString.Range<T>.a: T get() = item

package app.subscription

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

// Compose text and semantics members under the obfuscated names ScreenEffectLambda's link kinds call.

/** The range's item, start, end and tag. */
val <T> AnnotatedString.Range<T>.a: T get() = item
val <T> AnnotatedString.Range<T>.b: Int get() = start
val <T> AnnotatedString.Range<T>.c: Int get() = end
val <T> AnnotatedString.Range<T>.d: String get() = tag

/** The string's text; c(start, end) its string annotations over that range. */
val AnnotatedString.b: String get() = text

fun AnnotatedString.c(start: Int, end: Int) = getStringAnnotations(start, end)

/** The layout's paragraphs; e(packed offset) the character offset at that position. */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph

fun MultiParagraph.e(packed: Long): Int = getOffsetForPosition(Offset(b1.c_2.d(packed), b1.c_2.e(packed)))

/** Sets a semantics property: g(key, value), key.a(receiver, value). */
fun <T> SemanticsPropertyReceiver.g(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

/** openUri under its obfuscated name. */
fun androidx.compose.ui.platform.UriHandler.a(uri: String) = openUri(uri)

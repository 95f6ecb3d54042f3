package c1

import androidx.compose.ui.graphics.Color

/** The shimmer mask's colour: black, of which only the alpha is read. */
val Color.Companion.i: Color get() = Color.Black

/** The boxing of a colour value under its obfuscated class name: the colour itself. */
operator fun Color.Companion.invoke(color: Color): Color = color

package c1

import androidx.compose.ui.graphics.Color

/** Color.Transparent */
val Color.Companion.h: Color get() = Color.Transparent

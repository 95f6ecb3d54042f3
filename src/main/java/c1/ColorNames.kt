package c1

import androidx.compose.ui.graphics.Color

/** Color.White */
val Color.Companion.e: Color get() = Color.White

/** Color.Gray */
val Color.Companion.g: Color get() = Color.Gray

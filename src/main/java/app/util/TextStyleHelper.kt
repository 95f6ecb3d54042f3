/*
 * Gives composable code the app's text style by weight and size, delegating to
 * app.theme.textStyle.
 */
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

object TextStyleHelper {
    /** The app's text style (weight, size in sp). */
    fun textStyle(weight: Int, size: Int, composer: Composer): TextStyle = app.theme.textStyle(weight, size)
}

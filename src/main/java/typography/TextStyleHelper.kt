/*
 * Forwards weight and size to app.theme.textStyle; composer is accepted but never used.
 */
package typography

import androidx.compose.runtime.Composer

/** The app's text style (weight, size in sp) in compiled form. */
object TextStyleHelper {
    fun style(weight: Int, size: Int, composer: Composer) = app.theme.textStyle(weight, size)
}

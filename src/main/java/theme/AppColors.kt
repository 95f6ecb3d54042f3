/*
 * Holds two colour constants: a fixed ARGB literal and the app theme's Primary, read when the
 * object initializes.
 */
package theme

import androidx.compose.ui.graphics.Color

object AppColors {
    /** The bar that marks the chosen template. */
    val selectionIndicator = Color(0xFF1565C0)

    /** The app's accent colour (app.theme.Primary). */
    val accent = app.theme.Primary
}

package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's accent: filled buttons (with white text) and text links on white. */
val AccentColor = Color(0xFF1E88E5)

/** The app's shared colours. */
object AppColors {
    /** Home's button icons. */
    val iconTint = AccentColor
}

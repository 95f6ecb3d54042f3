/*
 * Holds app.util's colour values, reusing app.theme.Primary for selected-row backgrounds.
 */
package app.util

import app.theme.Primary

object AppColors {
    /** A selected row's background. */
    val selectedBackground = Primary
}

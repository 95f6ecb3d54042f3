/*
 * Second names for the theme's accent colour and text style.
 */
package app.theme

/** The accent colour and text style under the names the edit screen's buttons use. */
val PrimaryColor get() = Primary

fun appTextStyle(weight: Int, size: Int) = textStyle(weight, size)

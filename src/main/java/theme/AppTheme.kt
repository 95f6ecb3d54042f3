package theme

/** The app's text styles under the Pro screen's name. */
typealias AppTypography = AppTextStyles

package app.aderror

/** The interstitial callbacks' name for ShowErrorInfo. */
typealias AdShowError = ShowErrorInfo

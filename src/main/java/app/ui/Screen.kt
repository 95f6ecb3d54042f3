package app.ui

/** The home screen's pages. */
enum class Screen {
    Home,
}

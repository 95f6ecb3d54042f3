package tracking

/** The screen last entered, by name. */
object ScreenTracker {
    var currentScreen: String? = null
}

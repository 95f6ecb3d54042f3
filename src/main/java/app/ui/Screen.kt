/*
 * The home-screen tab enum. MAP and LIBRARY are the same Home and Settings constants, so ==
 * matches them.
 */
package app.ui

/** The home screen's pages (tabs): Home shows the map panel (MAP), Settings the menu (LIBRARY). */
enum class Screen {
    Home,
    Settings;

    companion object {
        /** The pages under the names the home pager's content reads them by. */
        val MAP = Home
        val LIBRARY = Settings
    }
}

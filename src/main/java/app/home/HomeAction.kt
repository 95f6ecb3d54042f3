/*
 * The companion names add no entries of their own. Banner, FirstCard and SecondCard are the first
 * three constants, and Template returns its argument unchanged.
 */
package app.home

/**
 * Home's actions, in the order HomeScreenHandler dispatches them by ordinal; the home panel's
 * cards (LibraryAction) are the first three, its four buttons (Template(x)) the others.
 */
enum class HomeAction {
    EDIT_PHOTO,
    CAMERA,
    EDIT_VIDEO,
    CUSTOM,
    TEMPLATE,
    TIME,
    LOCATION;

    companion object {
        val Banner get() = EDIT_PHOTO
        val FirstCard get() = CAMERA
        val SecondCard get() = EDIT_VIDEO

        fun Template(action: HomeAction) = action
    }
}

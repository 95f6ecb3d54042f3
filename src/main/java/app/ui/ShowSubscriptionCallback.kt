package app.ui

/** The home screen's actions. */
enum class ShowSubscriptionCallback { CAMERA, TEMPLATE, TIME, LOCATION, EDIT_PHOTO, EDIT_VIDEO, CUSTOM }

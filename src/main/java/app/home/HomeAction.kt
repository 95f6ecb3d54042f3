package app.home

/** Home's actions, in the order HomeScreenHandler dispatches them by ordinal. */
enum class HomeAction {
    EditPhoto,
    Camera,
    EditVideo,
    Custom,
    Template,
    Time,
    Location,
}

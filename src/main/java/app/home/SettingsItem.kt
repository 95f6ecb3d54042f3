package app.home

/** Home's settings menu entries, in the order HomeScreenHandler dispatches them by ordinal. */
enum class SettingsItem {
    CameraSetting,
    Language,
    ShareApp,
    Rate,
    Policy,
    TermsOfService,
    About,
}

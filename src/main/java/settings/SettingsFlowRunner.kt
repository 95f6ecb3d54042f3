package settings

/** The camera settings dialog's controller under the name Home's settings menu holds it by. */
typealias SettingsFlowRunner = app.dialog.CameraSettingsDialog

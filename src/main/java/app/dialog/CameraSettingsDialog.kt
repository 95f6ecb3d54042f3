package app.dialog

/** DialogController under the name Home's settings menu opens the camera settings by (show()). */
typealias CameraSettingsDialog = DialogController

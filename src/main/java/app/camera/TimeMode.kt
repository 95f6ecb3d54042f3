package app.camera

/** The self-timer switch: its on and off values of the top bar's controls. */
typealias TimeMode = app.camera.content.CameraControl

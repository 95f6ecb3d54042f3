package camera.model

/** The camera's busy mode under its other package name. */
typealias CameraMode = camera.mode.CameraMode

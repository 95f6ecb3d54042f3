package app.controller

/** The camera screen's state, as the voice-permission result switches its mode (setMode). */
typealias CameraController = camera.content.CameraUiState

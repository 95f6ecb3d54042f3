package app.custom

/** The capture's overlay state under the name CaptureAction uses. */
typealias CustomState = camera.overlay.OverlayState

package app.preview

import app.overlay.OverlayRenderer

/** The overlay effect made once a camera is bound (ActionFunction 8). */
typealias CameraOverlay = OverlayRenderer

package camera.overlay

import app.stamp.state.StampState

/** The stamp the camera draws over its preview and hands to a capture with its graphics layer. */
typealias OverlayState = StampState

/** Where the stamp sits on the frame. */
val StampState.positionType get() = alignPosition

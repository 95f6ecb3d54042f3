package watermark

import app.stamp.state.StampState

/** The stamp's state as the photo edit draws it onto the photo. */
typealias WatermarkState = StampState

/** Where the stamp goes on the photo: its alignment's corner or the centre. */
val WatermarkState.positionState get() = alignPosition

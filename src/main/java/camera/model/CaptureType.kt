package camera.model

/** The shutter's photo or video mode under its camera-package name. */
typealias CaptureType = app.capture.CaptureState

/** The self-timer's delay under its camera-package name. */
typealias CaptureState = app.timer.TimerState

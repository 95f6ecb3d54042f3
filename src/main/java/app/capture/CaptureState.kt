package app.capture

/** What the camera's shutter takes (minimal form for NavigationActionLambda 6). */
enum class CaptureState { Photo, Video }

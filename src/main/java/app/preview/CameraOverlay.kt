package app.preview

/** The overlay drawn over the camera preview; one is made once a camera is bound. */
class CameraOverlay

package camera.overlay

/** The stamp overlay handed to a capture with the graphics layer it is drawn into. */
class OverlayState

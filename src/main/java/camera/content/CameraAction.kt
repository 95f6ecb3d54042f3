package camera.content

/** The bottom bar's buttons: gallery import, lens flip, shutter, settings sheet, close. */
enum class CameraAction { IMAGE, CAMERA, CAPTURE, SETTING, CLOSE }

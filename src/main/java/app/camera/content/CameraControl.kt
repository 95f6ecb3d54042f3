/*
 * Top bar actions as plain entries; their ordinals, 0 to 6, follow the declared order.
 */
package app.camera.content

/**
 * The camera top bar's controls, in the order PermissionCallback kind 3 dispatches them by
 * ordinal: back, flash on and off, timer on and off, lens swap, settings.
 */
enum class CameraControl {
    Back,
    FlashOn,
    FlashOff,
    TimeOn,
    TimeOff,
    Swap,
    Setting,
}

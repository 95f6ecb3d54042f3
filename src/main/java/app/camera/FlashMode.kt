/*
 * The flash state type under a camera package name.
 */
package app.camera

typealias FlashMode = camera.content.OnFlashState

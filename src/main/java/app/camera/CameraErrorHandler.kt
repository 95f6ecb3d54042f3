/*
 * Handles a failed camera coroutine by action code: 0 clears the swap-in-progress flag and logs a
 * swapCamera failure, and any other code clears the flash flag and logs an onFlash failure.
 */
package app.camera

import app.log.Logger

class CameraErrorHandler(private val input: CameraViewModel, private val action: Int) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (action) {
            0 -> {
                input.isSwapping.value = false

                Logger.tag(input.TAG).d("swapCamera: fail ${throwable.message}")
            }
            else -> {
                input.isFlashing.value = false

                Logger.tag(input.TAG).d("onFlash: fail ${throwable.message}")
            }
        }
    }
}

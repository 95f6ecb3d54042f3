package app.camera

import androidx.camera.core.CameraSelector
import app.coroutine.CoroutineErrors
import ed.b_2
import uc.F_2
import kotlinx.coroutines.Dispatchers

val onClosePreview = { vm: CameraViewModel ->
    {
        vm.preview.close()
        Unit
    }
}

val onStopRecording = { vm: CameraViewModel ->
    {
        // Does nothing when no recording is set.
        vm.recording?.stop()
        Unit
    }
}

val onSwap = { vm: CameraViewModel ->
    {
        val log = b_2.a
        val tag = vm.TAG
        log.i(tag)
        log.a("swapCamera: ")
        // Ignore while a swap is already running.
        if (!vm.isSwapping.value) {
            // Errors from the swap go to CameraErrorHandler with code 0. The flash toggle uses
            // code 1.
            F_2.p(
                F_2.a(Dispatchers.IO),
                CoroutineErrors.handlerOf(CameraErrorHandler(vm, 0)),
                null,
                SwapCameraAction(vm),
                2
            )
        }
        Unit
    }
}

val onFlash = { vm: CameraViewModel ->
    {
        val log = b_2.a
        val tag = vm.TAG
        log.i(tag)
        log.a("onFlash: ")
        // The toggle is skipped while one is already running, or when the selector state equals
        // the front camera. Both skipped cases log only "onFlash: ".
        if (!vm.isFlashing.value && vm.cameraState.selectorState.value != CameraSelector.DEFAULT_FRONT_CAMERA) {
            log.i(tag)
            log.a("onFlash: 1")
            F_2.p(
                F_2.a(Dispatchers.IO),
                CoroutineErrors.handlerOf(CameraErrorHandler(vm, 1)),
                null,
                FlashToggleAction(vm),
                2
            )
        }
        Unit
    }
}

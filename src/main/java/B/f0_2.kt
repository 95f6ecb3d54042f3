package B

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import androidx.camera.core.SurfaceRequest

/** SurfaceProcessor under its obfuscated name: o takes the input surface request, u an output. */
interface f0_2 : SurfaceProcessor {
    fun o(surfaceRequest: SurfaceRequest)

    fun u(surfaceOutput: SurfaceOutput)

    override fun onInputSurface(request: SurfaceRequest) = o(request)

    override fun onOutputSurface(surfaceOutput: SurfaceOutput) = u(surfaceOutput)
}

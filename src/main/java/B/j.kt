package B

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.SurfaceRequest

/** SurfaceRequest.TransformationInfo under its obfuscated name: a the crop rect, b the rotation, e the sensor-to-buffer matrix. */
typealias j = SurfaceRequest.TransformationInfo

val SurfaceRequest.TransformationInfo.a: Rect get() = cropRect

val SurfaceRequest.TransformationInfo.b: Int get() = rotationDegrees

val SurfaceRequest.TransformationInfo.e: Matrix get() = sensorToBufferTransform

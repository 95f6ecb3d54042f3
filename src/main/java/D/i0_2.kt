package D

typealias i0_2 = androidx.camera.core.impl.PreviewConfig

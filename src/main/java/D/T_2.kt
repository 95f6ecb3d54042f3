package D

typealias T_2 = androidx.camera.core.impl.ImageOutputConfig

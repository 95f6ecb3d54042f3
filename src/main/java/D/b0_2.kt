package D

typealias b0_2 = androidx.camera.core.impl.MutableOptionsBundle

package D

typealias h0_2 = androidx.camera.core.impl.OptionsBundle

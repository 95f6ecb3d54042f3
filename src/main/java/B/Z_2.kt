package B

typealias Z_2 = androidx.camera.core.Preview


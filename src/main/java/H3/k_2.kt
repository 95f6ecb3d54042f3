package H3

typealias k_2 = coil.ImageLoader

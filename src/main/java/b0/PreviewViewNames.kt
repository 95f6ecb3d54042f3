package b0

/** camera-view's PreviewView and its two modes under their obfuscated names. */
typealias k_2 = androidx.camera.view.PreviewView
typealias i_2 = androidx.camera.view.PreviewView.ScaleType
typealias g_2 = androidx.camera.view.PreviewView.ImplementationMode

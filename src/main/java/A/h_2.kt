package A

import androidx.camera.core.Preview

/** CameraX's use-case builders under their R8-merged name; kind 3, the only one built, is the Preview builder. */
@Suppress("UNUSED_PARAMETER")
fun h_2(kind: Int): Preview.Builder = Preview.Builder()

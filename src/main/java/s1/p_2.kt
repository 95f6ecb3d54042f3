package s1

import androidx.compose.ui.layout.ContentScale

/** ContentScale's constants under their obfuscated names. */
object p_2 {
    val c = ContentScale.Crop
    val f = ContentScale.FillWidth
}

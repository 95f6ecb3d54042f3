package measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    val crop: ContentScale = ContentScale.Crop
    val Fit: ContentScale = ContentScale.Fit
}

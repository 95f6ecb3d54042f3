package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** A drawable as an icon, in the tint given (its own colours when none is). */
@Composable
fun DrawableIcon(modifier: Modifier, iconRes: Int, tint: Color = Color.Unspecified) =
    Icon(painterResource(iconRes), null, modifier, tint)

/** A drawable as an image. */
@Composable
fun DrawableImage(modifier: Modifier, imageRes: Int, contentScale: ContentScale = ContentScale.Fit) =
    Image(painterResource(imageRes), null, modifier, contentScale = contentScale)

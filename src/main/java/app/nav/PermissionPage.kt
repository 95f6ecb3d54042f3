/*
 * Bridges the permission pager's calls to composables. content runs PermissionRationale inside
 * bridge with the given composer, while two extension functions supply a page image and a
 * rounded-corner clip.
 */
package app.nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import compose.bridge

/** The page (PermissionRationale) in the compiled form PagerContent calls. */
object PermissionPage {
    fun content(modifier: Modifier, type: PermissionType, granted: Boolean, onSkip: Function0<*>, onRequest: Function0<*>, composer: Composer, changed: Int) {
        // onSkip and onRequest are wrapped in new lambdas, so their return values are dropped and
        // PermissionRationale receives plain () -> Unit callbacks.
        bridge(composer) { PermissionRationale(modifier, type, granted, { onSkip() }, { onRequest() }) }
    }
}

/** The page's image: Image(painterResource(id)) scaled by contentScale. */
@Composable
fun N_2.b(modifier: Modifier, id: Int, contentScale: ContentScale, colorFilter: ColorFilter?) {
    // A null contentDescription leaves the image without an accessibility label.
    Image(painterResource(id), null, modifier, contentScale = contentScale, colorFilter = colorFilter)
}

/** The modifier clipped to corners of the given radius. */
fun n_2.K(modifier: Modifier, radius: Dp): Modifier = modifier.clip(RoundedCornerShape(radius))

/*
 * Draws either a loaded banner or a shimmer placeholder as the content of an AnimatedContent
 * transition. With a wrapper, it stacks the ad view between two thin, tinted divider lines.
 * Without one, it inflates the shimmer layout.
 */
package app.ads.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.moduleads.databinding.ShimmerBannerBinding

@Composable
fun AnimatedContentScope.AnimatedBannerContent(
    adViewWrapper: AdViewWrapper?,
    modifier: Modifier
) {
    // A null wrapper means there is no ad to show yet, so the shimmer stands in for it.
    if (adViewWrapper != null) {
        // Only the placeholder gets the caller's modifier; the ad column always fills the width.
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(0.6.dp)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)))
            // The factory hands back the existing ad view itself rather than building one, so that
            // view must not already have a parent here.
            AndroidView(
                factory = { adViewWrapper.adView },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(0.6.dp)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)))
        }
    } else {
        AndroidViewBinding(
            factory = ShimmerBannerBinding::inflate,
            modifier = modifier
        )
    }
}

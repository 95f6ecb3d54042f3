/*
 * Composable content chosen by caseIndex. Case 0 draws a white rounded card with a resource image,
 * a title string, a fixed version label and an accent label that calls content when tapped. Any
 * other index hands content to ActionContent.
 */
package app.permission2

import actions.ActionContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.facebook.appevents.K
import modifiers.onTap
import modifiers.withShape
import theme.AppColors
import theme.appTextStyle

class VersionInfoContent(
    private val content: () -> Unit,
    private val caseIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // In case 0, content runs only from the tap handler, never during composition.
        when (caseIndex) {
            0 -> {
                // Modifier order matters here. The white background is drawn before the 24dp
                // padding, so the padding sits inside the white area. RoundedCornerShape(20) with
                // an Int means 20 percent corners, while the background uses 16dp corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withShape(RoundedCornerShape(20))
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The model is a raw resource id. Coil resolves it and shows the ImageSlots
                    // loading and error content while it is pending or if it fails.
                    SubcomposeAsyncImage(
                        model = 2131755008,
                        contentDescription = null,
                        modifier = Modifier.size(100.dp).K(10.dp),
                        loading = ImageSlots.loading,
                        error = ImageSlots.error,
                        contentScale = ContentScale.Fit,
                    )
                    // The title comes from a string resource and takes the full width, with a 16dp
                    // gap above it.
                    Text(
                        text = stringResource(2131951709),
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = appTextStyle(700, 20),
                    )
                    // This version text is a literal that follows no build setting, so changing
                    // the shown version means editing it here. On the action label below, the 12dp
                    // top padding comes before background and onTap, so that gap is neither
                    // coloured nor tappable, while the later 12/4dp padding lies inside both.
                    Text(
                        text = "v1.1.0",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = appTextStyle(400, 18),
                    )
                    // tappable action label below the version line
                    Text(
                        text = stringResource(2131952424),
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .K(8.dp)
                            .background(AppColors.accent)
                            .onTap { content() }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = appTextStyle(600, 18),
                    )
                }
            }
            else -> ActionContent(null, content)
        }
    }
}

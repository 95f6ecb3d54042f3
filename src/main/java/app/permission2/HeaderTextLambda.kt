/*
 * Draws a rounded white card with a circular progress indicator in the theme's Primary color above
 * a centered message. The message comes from a string resource id that the instance holds, and it
 * is looked up each time the card composes.
 */
package app.permission2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Primary
import app.theme.textStyle

/**
 * stringResId must name a string resource. It is read only inside the composable, so the same
 * instance can be kept and composed again.
 */
class HeaderTextLambda(
    val stringResId: Int
) {
    /**
     * Because this is an operator, composable code can call an instance like a function, for
     * example header().
     */
    @Composable
    operator fun invoke() {
        // Progress indicator above a message
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = Primary)
            // fillMaxWidth gives the text the card's full inner width, so TextAlign.Center centers
            // each wrapped line within that width rather than only centering a narrow block.
            Text(
                text = stringResource(stringResId),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = textStyle(500, 18)
            )
        }
    }
}

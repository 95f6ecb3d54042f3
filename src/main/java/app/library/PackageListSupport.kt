/*
 * Renders a vertically scrolling screen. Its top section is animated and switched by isLoading,
 * and a bordered white card below it lists every SettingsItem entry as a tappable row. Each row
 * shows the item's title and a chevron, and tapping it passes the item to onItemClick.
 * onActionClick and packages are passed only to the animated section.
 */
@file:JvmName("PackageListSupport")

package app.library

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.SettingsItem
import app.theme.textStyle
import app.ui.AnimatedContentLambda
import app.ui.components.DrawableIcon
import app.ui.media.IndexedCollection
import com.pridatra.gpscamera.R

@Composable
fun PackageListContent(
    packages: IndexedCollection,
    modifier: Modifier,
    isLoading: Boolean,
    onItemClick: (Any) -> Unit,
    onActionClick: () -> Unit
) {
    // verticalScroll comes before padding, so the 16 dp padding sits inside the scrolling area and
    // moves with the content.
    val scrollable = modifier.verticalScroll(rememberScrollState())
    Column(modifier = scrollable.padding(16.dp)) {
        // The content lambda runs for each target value, and old and new targets can both be
        // composed during a transition. The lambda is invoked with the current composer and change
        // flags of 0.
        AnimatedContent(isLoading, label = "") { target ->
            AnimatedContentLambda(onActionClick, packages).invoke(this, target, currentComposer, 0)
        }
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFE4E3E6), RoundedCornerShape(8.dp))
        ) {
            SettingsItem.entries.forEachIndexed { index, item ->
                if (index > 0) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFD9D9DB)))
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(item.titleRes),
                        modifier = Modifier.weight(1f),
                        style = textStyle(400, 16)
                    )
                    DrawableIcon(
                        Modifier.size(20.dp),
                        R.drawable.ic_chevron_right_24,
                        Color(0xFF666369)
                    )
                }
            }
        }
    }
}

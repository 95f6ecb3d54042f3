@file:JvmName("PackageListSupport")

package app.library

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollable = modifier.withScrollable(rememberScrollState())
    Column(modifier = scrollable.padding(16.dp)) {
        // Empty texts and null slots leave this header row showing only the loading state and the
        // animated action content.
        SelectableItemRow(isLoading, null, null, null, "", null) {
            AnimatedContentLambda(onActionClick, packages)
        }
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFE4E3E6), RoundedCornerShape(8.dp))
        ) {
            PackageMenuItem.entries.forEachIndexed { index, item ->
                if (index > 0) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFD9D9DB)))
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableItem { onItemClick(item) }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(item.titleRes),
                        modifier = Modifier.weight(1f),
                        style = TextStyleHelper.textStyle(400, 16)
                    )
                    ResourceIcon(
                        Modifier.size(20.dp),
                        R.drawable.ic_chevron_right_24,
                        Color(0xFF666369)
                    )
                }
            }
        }
    }
}

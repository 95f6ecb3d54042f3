package app.library

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.library.state.LibraryState
import app.ui.components.DrawableIcon
import app.ui.modifiers.tagged
import app.ui.theme.appTextStyle
import com.pridatra.gpscamera.R

/** Home's map panel (MapScreen's). */
@Composable
fun BottomPanel(modifier: Modifier, libraryState: LibraryState, onAction: (Any?) -> Unit, onPhotosClick: () -> Unit, onVideosClick: () -> Unit) =
    MapScreen.BottomPanel(modifier, libraryState, onAction, onPhotosClick, onVideosClick)

/** The home panel's header: the Premium offer (onBuyClick) while the user has not paid. */
@Composable
fun LocationPermissionHeader(isPurchased: Boolean, onBuyClick: () -> Unit) {
    if (isPurchased) return
    Row(
        Modifier.fillMaxWidth().tagged("goPremium").clickable(onClick = onBuyClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawableIcon(Modifier.size(24.dp), R.drawable.ic_pro_crown)
        Text(stringResource(R.string.home_go_premium), Modifier.padding(start = 8.dp), color = Color(0xFF6B4EFF), style = appTextStyle(600, 14))
    }
}

/** The saved photos and videos, newest first as the files view model lists them. */
val LibraryState.photos get() = fileState.images
val LibraryState.videos get() = fileState.videos

/** The settings page's upsell: an animated switch on the state, its content built by content(). */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectableItemRow(
    state: Boolean, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Alignment?, label: String, contentKey: Any?,
    content: () -> Function4<*, *, *, *, *>,
) {
    AnimatedContent(state, modifier ?: Modifier, contentAlignment = contentAlignment ?: Alignment.TopStart, label = label) { target ->
        (content() as Function4<AnimatedContentScope, Boolean, Any, Int, Unit>).invoke(this, target, currentComposer, 0)
    }
}

fun Modifier.withScrollable(state: ScrollState): Modifier = verticalScroll(state)

fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

typealias PackageMenuItem = app.home.SettingsItem
/** The app's text style (weight, size in sp). */
object TextStyleHelper {
    fun textStyle(weight: Int, size: Int) = app.theme.textStyle(weight, size)
}

@Composable
fun ResourceIcon(modifier: Modifier, iconRes: Int, tint: Color) = DrawableIcon(modifier, iconRes, tint)

/** The upsell card content, under the package the settings page builds it from. */
typealias AnimatedContentLambda = app.ui.AnimatedContentLambda

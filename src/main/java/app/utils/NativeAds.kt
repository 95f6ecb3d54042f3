/*
 * Shared composables for ad placement and a top bar. nativeAd watches a NativeAdLoader's state
 * flow and reserves a grey slot while an ad is loaded or loading. nativeAdCard centres that slot
 * on a full page with an optional close mark and enters Compose through bridge. settingsPanel is a
 * plain icon, title and icon row whose icons call back to the screen.
 */
package app.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.adconfig.LoadState
import app.ads.nativead.NativeAdLoader
import app.modifier.appClickable
import app.theme.textStyle
import compose.bridge

/**
 * A native ad slot: the loaded ad's place (layoutRes, or fallbackLayoutRes while it loads), a
 * grey placeholder while loading when showLoading, and nothing when no ad could load.
 */
@Composable
fun nativeAd(modifier: Modifier, loader: NativeAdLoader, layoutRes: Int, fallbackLayoutRes: Int, showLoading: Boolean) {
    // collectAsState subscribes while this is composed, so each change in the loader's state
    // recomposes the slot.
    val state by loader.stateFlow.collectAsState()
    // Example: LOADING with showLoading false gives no box, so the slot takes no space until
    // SUCCESS; every other state also gives nothing.
    if (state == LoadState.SUCCESS || (showLoading && state == LoadState.LOADING)) {
        Box(modifier.fillMaxWidth().height(120.dp).background(Color(0xFFE0E0E0)))
    }
}

/**
 * A full-screen native ad page of a pager (compiled form): the ad of loader, and onClose to move
 * past it; with no ad loaded, only the way on.
 */
fun nativeAdCard(
    modifier: Modifier, loader: NativeAdLoader, layoutRes: Int, extra: Any?, fallbackLayoutRes: Int, delay: Long,
    pageIndex: Int, showClose: Boolean, onClose: () -> Unit, showLoading: Boolean, composer: Composer, changed: Int, default: Int,
) = bridge(composer) {
    Box(modifier.fillMaxSize()) {
        // Centred in a full-size box, so the page keeps its size even when nativeAd draws nothing.
        nativeAd(Modifier.align(Alignment.Center), loader, layoutRes, fallbackLayoutRes, showLoading)
        // Drawn after the ad so it lies on top of it; with showClose false no close control
        // appears.
        if (showClose) Text("✕", Modifier.align(Alignment.TopEnd).padding(16.dp).appClickable(onClose), style = textStyle(600, 20))
    }
}

/** A screen's top bar: the first icon (back) runs onPrimary, the title, the second icon (confirm) runs onSecondary. */
@Composable
fun settingsPanel(@StringRes titleRes: Int, @DrawableRes firstIconRes: Int, @DrawableRes secondIconRes: Int, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(firstIconRes), "back", Modifier.size(24.dp).appClickable(onPrimary))
        // weight(1f) gives the title all leftover width, which pushes the second icon to the row's
        // end.
        Text(stringResource(titleRes), Modifier.weight(1f), style = textStyle(700, 18))
        Icon(painterResource(secondIconRes), "confirm", Modifier.size(24.dp).appClickable(onSecondary))
    }
}

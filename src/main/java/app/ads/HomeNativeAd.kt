/*
 * Places native ads in Compose: AdPlacements names the home panel's loader, and NativeAdView
 * starts a load on its loader and shows a placeholder while the loader's state flow reads LOADING.
 */
package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import android.view.LayoutInflater
import app.adconfig.LoadState
import app.ads2.AdManager
import app.ads.nativead.NativeAdLoader

/** The native ads' places on the screens. */
object AdPlacements {
    /** Home's panel: the app's plain native ad. */
    @Suppress("UNCHECKED_CAST")
    val libraryNative: Lazy<NativeAdLoader> get() = AdManager.nativeFlow as Lazy<NativeAdLoader>
}

/**
 * A native ad's place: when enabled it loads the ad; the placeholder layout shows while it loads,
 * nothing once it fails. (The ad stand-in never serves one, so a loaded ad's layout is not drawn.)
 */
@Composable
fun NativeAdView(modifier: Modifier, nativeAd: Lazy<NativeAdLoader>, layoutRes: Int, placeholderLayoutRes: Int, enabled: Boolean) {
    // Returning before nativeAd.value is read means a disabled view never forces the lazy, so no
    // loader gets created for it.
    if (!enabled) return
    val context = LocalContext.current
    val loader = nativeAd.value
    // Keyed on the loader, so the load starts once when the view enters composition, and again
    // only if a different loader arrives.
    LaunchedEffect(loader) { loader.loadAd(context) }
    val state = loader.stateFlow.collectAsState().value
    // Every other state, SUCCESS included, draws nothing here.
    if (state == LoadState.LOADING) {
        AndroidView({ LayoutInflater.from(it).inflate(placeholderLayoutRes, null) }, modifier)
    }
}

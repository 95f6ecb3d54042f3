package app.ads.banner

import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ads4.BannerAd
import app.ads4.BannerConfig
import app.billing.LibraryUtils
import app.adconfig.LoadState
import app.ui.BackHandler

@Suppress("LocalVariableName")
@Composable
fun BoxWithConstraintsScope.BannerHost(
    showInReview: Boolean,
    skipBackCallback: Boolean,
    adUnitKey: String,
    placement: String,
    config: BannerConfig,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The cast throws unless the composition's context is an Activity.
    val activity = remember { context as Activity }
    val bannerAd = remember {
        val banner = BannerAd.create(adUnitKey, placement, config)
        // This width is fixed at first composition because remember has no keys. It is maxWidth in
        // dp, truncated: 360.7 dp gives 360.
        banner.adWidth = maxWidth.value.toInt()
        banner
    }
    val adViewWrapper = remember { mutableStateOf<AdViewWrapper?>(null) }
    val state = bannerAd.stateFlow.collectAsState()
    val needDestroy = remember { mutableStateOf(false) }

    // The first load; the reloader takes over after it.
    LaunchedEffect(bannerAd) { bannerAd.loadAd(activity) }

    // Both effects restart on every state change, cancelling the previous run, including a pending
    // reload delay.
    LaunchedEffect(state.value) {
        BannerStateCollector(
            showInReview, bannerAd, context, state, adViewWrapper
        ).collect()
    }

    LaunchedEffect(state.value) {
        BannerReloader(bannerAd, activity, state).reload()
    }

    BackHandler(remember(skipBackCallback, bannerAd, activity) {
        RetryBackCallback(skipBackCallback, bannerAd, activity, needDestroy)
    })

    // Nothing is drawn before any load, or after a failure when no ad was shown before.
    if (state.value == LoadState.NONE) return
    if (state.value == LoadState.FAIL && adViewWrapper.value == null) return
    if (LibraryUtils.INSTANCE.isAdsDisabled()) return

    AnimatedContent(
        targetState = adViewWrapper.value,
        transitionSpec = {
            (fadeIn(animationSpec = tween(400)) + scaleIn(initialScale = 0.99f))
                .togetherWith(scaleOut(targetScale = 0.99f) + fadeOut(animationSpec = tween(400)))
        },
        label = "",
        content = { wrapper -> AnimatedBannerContent(wrapper, modifier) }
    )
}

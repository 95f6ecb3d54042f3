package app.onboard

import W2.M_2
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.adconfig.LoadState
import app.ads.AdPlacement
import app.ads.AdsController
import app.ads2.AdManager
import app.iap.IapScreen
import app.modifier.appClickable
import app.nav.UiCallback
import app.theme.Primary
import app.theme.textStyle
import app.ui.pages.PageModel
import app.ui.screens.ScreenContentLambda
import com.pridatra.gpscamera.R
import compose.bridge
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The onboarding: a pager of its steps, with a full-screen native ad page after the first step
 * when the native ad has loaded and one after the second when the other has. The last step's
 * button ends it (UiCallback 13).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardRoute(navController: M_2) {
    IapScreen.Content(navController, "OnBoardScreen", false)
    val context = LocalContext.current
    val viewModel: OnboardViewModel = hiltViewModel()
    val nativePage = remember { mutableStateOf(AdManager.getNativeFlow().getState() == LoadState.SUCCESS) }
    val rewardPage = remember { mutableStateOf(AdManager.getRewardFlow().getState() == LoadState.SUCCESS) }
    val pagerState = rememberPagerState(pageCount = remember { UiCallback(15, nativePage, rewardPage) } as () -> Int)
    val currentPage = remember { mutableIntStateOf(0) }
    LaunchedEffect(pagerState) { loadSettings(pagerState, currentPage, context) }
    val onComplete = remember(viewModel, navController) { UiCallback(13, viewModel, navController) } as () -> Unit
    val page = remember(pagerState, viewModel, onComplete) {
        OnboardingPagerContent(pagerState, viewModel, onComplete, nativePage, rewardPage, currentPage)
    }
    HorizontalPager(pagerState, Modifier.fillMaxSize().background(Color.White), pageContent = page as @Composable PagerScope.(Int) -> Unit)
}

/**
 * An onboarding step's page (compiled form): the step's body (ScreenContentLambda kinds 1-3), whose
 * Next runs onNext.
 */
@Suppress("FunctionName")
fun NavBackStackProvider(modifier: Modifier, pagerState: PagerState, step: OnboardStep, page: Int, onNext: () -> Unit, composer: Composer, changed: Int) =
    bridge(composer) {
        val model = remember(step, page, pagerState) { PageModel(step, page, pagerState, modifier) }
        val body = remember(model, onNext) { ScreenContentLambda(step.ordinal + 1, model, { _: Any?, _: Any? -> onNext() }) }
        body(currentComposer, 0)
    }

/** A step's page body: its title and text, the steps' dots, and Next (onEvent). */
@Composable
fun OnboardPage(model: PageModel, onEvent: Function2<*, *, *>) {
    val step = model.step
    val scale = remember(model) { GraphicsLayerScale(model.pagerState, model.page) }
    Column(
        model.modifier.graphicsLayer(scale).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(160.dp).background(Primary.copy(alpha = 0.15f + 0.3f * step.ordinal), CircleShape))
        Text(stringResource(step.title), style = textStyle(700, 22), textAlign = TextAlign.Center)
        Text(stringResource(step.text), style = textStyle(400, 15), textAlign = TextAlign.Center, color = Color.DarkGray)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (entry in OnboardStep.allEntries) {
                val current = UiCallback(14, entry, step)() as Boolean
                Box(Modifier.size(8.dp).background(if (current) Primary else Color.LightGray, CircleShape))
            }
        }
        val last = step == OnboardStep.Onboard3
        @Suppress("UNCHECKED_CAST")
        Text(
            stringResource(if (last) R.string.action_start else R.string.action_next),
            Modifier.fillMaxWidth().appClickable { (onEvent as (Any?, Any?) -> Any?)(model, Unit) }.background(Primary).padding(vertical = 12.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = textStyle(600, 16),
        )
    }
}

/**
 * A step's Next (variant 0-6, one per page and layout): moves the pager one page on in the view
 * model's scope; before an ad page (0 and 6: the native one, 1 and 3: the other) it first clears
 * that page's skip flag.
 */
class PackageSelectCallback(private val variant: Int, private val viewModel: OnboardViewModel, private val pagerState: PagerState) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            when (variant) {
                0 -> clearDebugFlag(pagerState)
                1 -> resetDebugFlag(pagerState)
                2 -> advanceIndexC(pagerState)
                3 -> resetDebugFlag(pagerState)
                4 -> advanceIndexE(pagerState)
                5 -> advanceIndexF(pagerState)
                else -> clearDebugFlag(pagerState)
            }
        }
    }
}

/** Keeps settings at the pager's current page. */
fun loadSettingsBlock(settings: MutableIntState, context: Context) = FlowCollector<Any?> { page -> settings.intValue = page as Int }

val PagerState.position: PagerState get() = this

fun PagerState.offsetFraction(): Float = currentPageOffsetFraction

/** The Composer's replace groups under the readable names of the pager page. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun MutableIntState.getIntValue(): Int = intValue

/** The graphics layer's scale (m: x, b: y). */
fun GraphicsLayerScope.m(scale: Float) {
    scaleX = scale
}

fun GraphicsLayerScope.b(scale: Float) {
    scaleY = scale
}

/** The onboarding's two ad pages' placements, and their flag under the name the Next clicks use. */
fun AdManager.primary(): AdPlacement = AdsController.firstPlacement()

fun AdManager.secondary(): AdPlacement = AdsController.secondPlacement()

var AdPlacement.debug: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/*
 * Runs the permission onboarding screen. showPermissionScreen creates one PermissionState, reads
 * the current grants once, and passes that state to requestPermissions, which shows one pager page
 * per PermissionType entry. PagerContent gets both settings launchers and both permission states,
 * so a page can start either a runtime request or this app's settings screen. Their results write
 * grants into the shared PermissionState, call onGranted, move the pager or end the flow. The
 * pager's current page number keys a DisposableEffect that handles the automatic request for the
 * page on screen.
 */
@file:JvmName("PermissionUi")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.nav

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.iap.IapScreen
import app.ui.modifiers.debounceClickable
import app.ui.theme.AccentColor
import app.ui.theme.appTextStyle
import app.ui.wrappers.StyledText
import app.stamp.StampViewModel
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.R
import com.facebook.internal.N_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.navigationBarsPadding
import uc.F_2
import androidx.compose.ui.layout.ContentScale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestPermissions(
    state: PermissionState,
    onFinish: () -> Unit,
    onGranted: () -> Unit,
) {
    val context = LocalContext.current
    // Permission and settings results arrive in plain callbacks, so any pager scroll they start
    // needs this scope, which is cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()

    // The page count follows the enum, so adding a PermissionType entry adds a page; two entries
    // give pages 0 and 1.
    val pagerState = rememberPagerState(pageCount = { PermissionType.entries.size })

    // Starts at 0 to match the pager's initial page, so the effect below runs for the first page
    // before any swipe.
    val currentPage = remember { mutableIntStateOf(0) }

    // Mirrors the pager's page into an int state used as the key of the lifecycle effect below
    LaunchedEffect(Unit, block = coroutineBlock(StateCollectorJob(pagerState, currentPage, null)))

    /** ---------------- settings launchers ---------------- */
    // Back from this app's settings on the location page: a grant there moves on to the camera page.
    val settingsLauncher = rememberLauncherForActivityResult(AppSettingsContract()) {
        // HomeScreenHandler is built again further down with a different argument list; here it
        // receives the settings result.
        HomeScreenHandler(context, state, onGranted, scope, pagerState, 0).invoke(it)
    }

    // Back from settings on the camera page: a grant there finishes the flow.
    val cameraSettingsLauncher = rememberLauncherForActivityResult(AppSettingsContract()) {
        PermissionCallback(state, context, onFinish, 0).invoke(it)
    }

    /** ---------------- permission launchers -------------- */
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        ScreenCallback(0, state, onFinish).invoke(granted)
    }

    // The result map holds one granted flag for each of the two permission names.
    val locationPermissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ) { result ->
        // Either fine or coarse location being granted counts as a grant: flag, onGranted, then the
        // camera page. (CameraScreenHandler's kind 0 is this callback in compiled form; that file
        // waits for the camera screen's classes.)
        if (result.values.any { it }) {
            // Reached only when at least one flag is true: fine denied with coarse granted still
            // counts. With both denied, nothing here changes and the page stays put.
            state.locationGranted.value = true
            onGranted()
            F_2.p(scope, null, null, RefreshSuspendJob(pagerState, null), 3)
        }
    }

    // Each permission is requested automatically only once, the first time its page is shown
    val locationRequested = remember { Ref.BooleanRef() }
    // A plain BooleanRef is mutable without being Compose state, so flipping it triggers no
    // recomposition; remember keeps the same holder across recompositions.
    val cameraRequested = remember { Ref.BooleanRef() }
    // Keyed on the page number: each page change disposes the previous effect and runs this block
    // again for the new page.
    DisposableEffect(currentPage.intValue) {
        // DisposableEffect must return a DisposableEffectResult, so the handler's result is cast;
        // anything else would throw ClassCastException here.
        HomeScreenHandler(locationPermissionsState, locationRequested, cameraPermissionState, cameraRequested, currentPage, 1)
            .invoke(this) as DisposableEffectResult
    }

    // With beyondViewportPageCount = 2 and only two pages, both pages stay composed, so swiping
    // back does not rebuild the other page.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        beyondViewportPageCount = 2,
        pageContent = pagerPage(
            PagerContent(
                state, scope, pagerState, context, settingsLauncher, locationPermissionsState, onFinish,
                cameraSettingsLauncher, cameraPermissionState
            )
        ),
    )
}

/* -------------- Rationale UI -------------- */
@Composable
fun PermissionRationale(
    modifier: Modifier, permission: PermissionType, showRationale: Boolean, onNext: () -> Unit, onAllow: () -> Unit
) {
    // testTagsAsResourceId exposes the testTag values below as resource ids, so UI automation
    // tools outside the app can find the buttons.
    Column(
        modifier = modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A full-width square area, with the page's picture drawn centred at 70% of that width.
        Box(Modifier.fillMaxWidth().aspectRatio(1f), contentAlignment = Alignment.Center) {
            N_2.b(Modifier.fillMaxWidth(0.7f).aspectRatio(1f), permission.drawable, ContentScale.FillWidth, null)
        }

        // The title and description strings come from the PermissionType passed in, so each page
        // shows its own texts.
        Text(
            text = stringResource(permission.titleText),
            modifier = Modifier.padding(top = 32.dp).padding(horizontal = 16.dp).fillMaxWidth(),
            color = Color.DarkGray,
            fontSize = 22.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center,
        )

        StyledText(
            modifier = Modifier.padding(top = 12.dp).padding(horizontal = 16.dp).fillMaxWidth(),
            text = stringResource(permission.descriptionText),
            color = Color.DarkGray,
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
        )

        // An empty Box used as a spacer: its height is the navigation bar inset plus 16dp above
        // and 16dp below, for example 48dp + 32dp = 80dp.
        Box(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp))

        // The label follows the flag the pager hands in, the page's grant: a granted page goes on.
        Text(
            text = stringResource(if (showRationale) R.string.btn_enable_permission else R.string.btn_allow),
            modifier = Modifier.background(AccentColor, RectangleShape)
                .let {
                    n_2.K(
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp)
                            .fillMaxWidth(),
                        12.dp
                    )
                        .testTag("nextOB")
                        .background(AccentColor, RectangleShape)
                }
                .debounceClickable { onAllow() }
                .padding(vertical = 12.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = appTextStyle(700, 18),
        )

        // The tag is "btnSkipPermissionL" on the Location page and "btnSkipPermissionN" on every
        // other page, so tests can tell the pages apart. Tapping calls onNext rather than onAllow.
        Text(
            text = stringResource(R.string.btn_close),
            modifier = Modifier
                .padding(bottom = 32.dp)
                .testTag(
                    if (permission == PermissionType.Location)
                        "btnSkipPermissionL"
                    else "btnSkipPermissionN"
                )
                .debounceClickable { onNext() },
            color = AccentColor,
            style = appTextStyle(700, 16),
        )
    }
}

/* -------------- root UI -------------- */
@Composable
fun showPermissionScreen(navController: NavHostController) {
    IapScreen.Content(navController, "PermissionScreen", false)
    val context = LocalContext.current
    // Scoped to the activity, so this is the same StampViewModel instance that other
    // activity-scoped callers get. The cast throws if the context is not a ComponentActivity.
    val stampVm: StampViewModel = hiltViewModel(context as ComponentActivity)
    // remember keeps the state only while this composition lives; when the activity is recreated,
    // a fresh PermissionState is built and the effect below reads the grants again.
    val state = remember { PermissionState() }

    // Runs once when the screen enters composition, before any request launcher has fired: reads
    // both grants from the device, then preloads the interstitial.
    LaunchedEffect(Unit, block = coroutineBlock(PermissionStateRefresh(state, context, null)))

    // Going on marks the permission step done and opens Home.
    requestPermissions(
        state = state, onFinish = NavigationAction(navController, 0), onGranted = { stampVm.getWatermarkAll() })
}

package app.nav

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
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
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.iap.IapScreen
import app.ui.modifiers.debounceClickable
import app.ui.theme.AccentColor
import app.ui.theme.appTextStyle
import app.ui.wrappers.StyledText
import app.stamp.StampViewModel
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.launch
import p0.y_2
import s1.p_2

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestPermissions(
    state: PermissionState,
    onFinish: () -> Unit,
    onGranted: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // One page per PermissionType, so a page index equals an entry's ordinal; reordering the
    // entries reorders the pages and the ordinal checks below.
    val pagerState = rememberPagerState(pageCount = { PermissionType.entries.size })

    val currentPage = remember { mutableIntStateOf(0) }

    // Mirrors the pager's page into an int state used as the key of the lifecycle effect below
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the page value changes, so settling on the same page does
        // not reassign the state.
        snapshotFlow { pagerState.currentPage }.collect { currentPage.intValue = it }
    }

    /** ---------------- settings launcher ---------------- */
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // True only when every group has at least one denied permission; an empty collection also
        // gives true and finishes the flow.
        val allOff = state.permissionsState.all { st ->
            st.permission.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED }
        }
        // If anything was granted from settings, the user stays on the current page.
        if (allOff) onFinish()
    }

    /** ---------------- permission launchers -------------- */
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        if (granted) state.changeStage() else onFinish()
    }

    // The activity result is ignored; the real status is read again from the context instead.
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        state.checkPermissionWithContext(context)
        // Called whatever the user chose in notification settings.
        onGranted()
        // Advances after returning from settings, granted or not.
        scope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) }
    }

    val locationPermissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ) { result ->
        if (result.values.any { it }) {
            // Either fine or coarse location being granted counts as a grant.
            state.changeStage()
            onGranted()
        }
        // Advances even when both location permissions were denied.
        scope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) }
    }

    // Each permission is requested automatically only once, the first time its page is shown
    var locationRequested = remember { false }
    var cameraRequested = remember { false }
    N_2.e(currentPage.intValue, null) { _ ->
        if (currentPage.intValue == PermissionType.Location.ordinal && !locationRequested) {
            locationRequested = true
            locationPermissionsState.launchMultiplePermissionRequest()
        } else if (currentPage.intValue == PermissionType.Camera.ordinal && !cameraRequested) {
            cameraRequested = true
            cameraPermissionState.launchPermissionRequest()
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        beyondViewportPageCount = 2,
    ) { page ->
        val permission = PermissionType.entries[page]
        // The Notification page and any other type have no rationale state, so they never show the
        // settings variant.
        val showRationale = when (permission) {
            PermissionType.Location -> locationPermissionsState.shouldShowRationale
            PermissionType.Camera -> cameraPermissionState.status.shouldShowRationale
            else -> false
        }
        PermissionRationale(
            Modifier,
            permission,
            showRationale,
            onNext = {
                state.changeStage()
                if (page == pagerState.pageCount - 1) onFinish()
                else scope.launch { pagerState.scrollToPage(page + 1) }
            },
            onAllow = {
                when {
                    // Once a rationale is due, the button opens this app's details settings rather
                    // than prompting again.
                    showRationale -> settingsLauncher.launch(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )

                    // Requests both fine and coarse location together.
                    permission == PermissionType.Location -> locationPermissionsState.launchMultiplePermissionRequest()
                    permission == PermissionType.Camera -> cameraPermissionState.launchPermissionRequest()
                    else -> notificationLauncher.launch(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    )
                }
            },
        )
    }
}

/* -------------- Rationale UI -------------- */
@Composable
fun PermissionRationale(
    modifier: Modifier, permission: PermissionType, showRationale: Boolean, onNext: () -> Unit, onAllow: () -> Unit
) {
    Column(
        modifier = modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(1f), contentAlignment = Alignment.Center) {
            N_2.b(Modifier.fillMaxWidth(0.7f).aspectRatio(1f), permission.drawable, p_2.f, null)
        }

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

        Box(y_2.a(Modifier.fillMaxWidth()).padding(16.dp))

        // The label follows the same showRationale flag that picks the settings route in onAllow.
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

        // Every page other than Location, including Camera, gets the "N" tag.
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
    // The ViewModel is scoped to the activity; the cast throws if this composable is hosted by a
    // context that is not a ComponentActivity.
    val stampVm: StampViewModel = hiltViewModel(context as ComponentActivity)
    // Kept across recompositions, so permission state built by earlier checks is not lost.
    val state = remember { PermissionState() }

    // Runs once when the screen enters composition, before any request launcher has fired.
    LaunchedEffect(Unit) {
        state.checkPermissionWithContext(context)
    }

    requestPermissions(
        state = state, onFinish = { navController.popBackStack() }, onGranted = { stampVm.getWatermarkAll() })
}

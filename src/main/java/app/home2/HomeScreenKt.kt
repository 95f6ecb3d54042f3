/*
 * Builds the home screen by getting three activity-scoped view models and declaring the permission
 * states and result launchers for camera, location, notifications and content picking. These are
 * handed as remembered callback objects to the library UI, several dialogs and a permission
 * request handler. Three local boolean states are read as the first argument of ActionDialog,
 * PermissionDeniedDialog and RationaleDialog, and are also captured by callbacks. One
 * PermissionManager and one SettingsFlowRunner are created per composition and shared by several
 * callbacks and by the hosts that receive them. LibraryContent then lays out the top bar and body
 * around a saved tab selection.
 */
package app.home2

import W2.M_2
import actions.ContextNavAction
import actions.HomeEffectAction
import actions.HomeEventAction
import actions.NavigateAction
import analytics.TrackScreen
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import billing.BillingState
import callbacks.ContextActions
import com.facebook.appevents.h_2
import com.facebook.appevents.n_2
import com.facebook.internal.N_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.ui.activity.MainActivity
import components.CollectEvents
import components.PermissionDeniedDialog
import components.SettingsFlowHost
import contract.ResultContract
import dialog.ActionDialog
import app.filesync.FilesViewModel
import handlers.CompositeAction
import handlers.LifecycleAction
import handlers.ViewModelNavAction
import homeui.LibraryTopBar
import homeui.PermissionRefreshAction
import image.ImageViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import loading.LoadingDialog
import model.LibraryState
import app.permission2.PermissionManager
import permissionui.PermissionRequestHandler
import app.purchase.PurchaseViewModel
import settings.SettingsFlowRunner
import sheet.RationaleDialog
import state.SetStateAction

/**
 * The opt-in is required because the accompanist permission state functions used below are marked
 * experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen(navController: M_2) {
    TrackScreen(navController, "HomeScreen", true)
    val context = LocalContext.current

    // These casts need LocalContext to be the activity itself, or a ClassCastException is thrown.
    // Passing the activity as owner scopes each view model to the activity, so other screens using
    // the same owner get the same instances.
    val imageViewModel: ImageViewModel = hiltViewModel(context as ComponentActivity)
    val filesViewModel: FilesViewModel = hiltViewModel(context as ViewModelStoreOwner)
    val purchaseViewModel: PurchaseViewModel = hiltViewModel(context as ViewModelStoreOwner)

    // Plain remember keeps these flags only while HomeScreen stays in composition. Unlike the tab
    // in LibraryContent, they reset to false after activity recreation.
    val showPermissionDialog = remember { mutableStateOf(false) }
    val showLockSheet = remember { mutableStateOf(false) }
    val showDeniedSheet = remember { mutableStateOf(false) }

    // Walk the ContextWrapper chain to find the hosting MainActivity
    val activity = context as? MainActivity
        ?: generateSequence<Context>(context) {
            (it as? ContextWrapper)?.baseContext
        }.filterIsInstance<MainActivity>().firstOrNull()

    // This single instance is captured by the permission callbacks, the detail click action and
    // PermissionRequestHandler, so they all work on the same manager.
    val permissionManager = remember { PermissionManager() }

    // The state object built here is also passed into the LifecycleAction below.
    val notificationPermissionManager = rememberPermissionState(
        "android.permission.POST_NOTIFICATIONS",
        remember(context) { ContextActions(context, 7) }
    )

    // With Unit as the key, this block runs once when HomeScreen enters composition. It is not
    // restarted on recomposition.
    LaunchedEffect(Unit, remember(imageViewModel, context, navController) {
        HomeStartupEffect(imageViewModel, context, navController)
    })
    N_2.e(Unit, null, remember(imageViewModel, context, notificationPermissionManager) {
        LifecycleAction(imageViewModel, context, notificationPermissionManager, 4)
    })

    // The same runner is captured by the item click action and hosted by SettingsFlowHost at the
    // end, so the flows started on click are shown there.
    val settingsFlowRunner = remember {
        SettingsFlowRunner()
    }

    // GetContent delivers the picked content Uri, or null if the user backs out. This launcher is
    // passed into the detail click action, which can start it.
    val navigationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember(navController) { NavigateAction(navController, 1) }
    )

    val permissionSettingsLauncher = rememberLauncherForActivityResult(
        ResultContract(2),
        remember(context) { PermissionCallback(context, permissionManager) }
    )

    // The camera permission result goes to a PermissionCallback sharing the same manager as the
    // settings launcher above.
    val cameraPermissionState = rememberPermissionState(
        "android.permission.CAMERA",
        remember(context) { PermissionCallback(permissionManager, context) }
    )

    val locationPermissionRequester = rememberLauncherForActivityResult(
        ResultContract(2),
        remember(context, imageViewModel) { locationAllowPermission(context, permissionManager, imageViewModel) }
    )

    // Accompanist calls the result callback with a map from each of the two location permissions
    // to whether it was granted.
    val locationPermissionsState = rememberMultiplePermissionsState(
        listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        ),
        remember(context, imageViewModel) { locationPermissionsResult(permissionManager, context, imageViewModel) }
    )

    // The products are converted to an ImmutableList so LibraryContent receives a collection type
    // Compose can treat as stable.
    LibraryContent(
        isPurchased = purchaseViewModel.billing.isPurchased(),
        packages = purchaseViewModel.billing.products.toImmutableList(),
        onBuyClick = remember(imageViewModel, navController) {
            ViewModelNavAction(10, imageViewModel, navController)
        },
        libraryState = filesViewModel,
        onItemClick = remember(navController, context) {
            CompositeAction(settingsFlowRunner, navController, context, showPermissionDialog, showDeniedSheet)
        },
        onDetailClick = remember(context, navigationLauncher, navController, imageViewModel) {
            CompositeAction(context, navigationLauncher, permissionManager, imageViewModel, navController, 5)
        },
        onShareClick = remember(context, navController) { ContextNavAction(context, navController, 2) },
        onSettingsClick = remember(context, navController) { ContextNavAction(context, navController, 3) }
    )

    CollectEvents(
        imageViewModel.events,
        remember(imageViewModel) { HomeEventAction(imageViewModel, 4) }
    )

    h_2.f(
        imageViewModel.effects,
        remember(imageViewModel) { HomeEffectAction(imageViewModel, 3) }
    )

    ActionDialog(
        showLockSheet.value,
        remember(context) { exitOrRateAction(context, showLockSheet, 1) },
        remember { SetStateAction(showLockSheet, 13) },
        remember { SetStateAction(showLockSheet, 14) }
    )

    // collectAsState subscribes to the billing state, so the dialog's visibility updates whenever
    // that state becomes or stops being Fetching.
    LoadingDialog(
        R.string.premium_purcashing_desc,
        purchaseViewModel.billing.state.collectAsState().value == BillingState.Fetching
    )

    PermissionDeniedDialog(
        showPermissionDialog.value,
        remember(context) { showToastAction(context, showPermissionDialog) },
        remember { SetStateAction(showPermissionDialog, 15) }
    )

    // This action receives the two flags that drive PermissionDeniedDialog and ActionDialog.
    n_2.b(
        false,
        remember(imageViewModel) { PermissionRefreshAction(imageViewModel, showPermissionDialog, showLockSheet) }
    )

    // All four permission launchers and states are keys, so the action is rebuilt if any of them
    // changes. The activity may be null when the context chain holds no MainActivity.
    PermissionRequestHandler(
        permissionManager,
        remember(activity, locationPermissionRequester, locationPermissionsState, permissionSettingsLauncher, cameraPermissionState) {
            CompositeAction(activity, locationPermissionRequester, locationPermissionsState, permissionSettingsLauncher, cameraPermissionState, 3)
        }
    )

    RationaleDialog(
        showDeniedSheet.value,
        remember { SetStateAction(showDeniedSheet, 12) },
        remember(context) { exitOrRateAction(context, showDeniedSheet, 0) }
    )

    SettingsFlowHost(settingsFlowRunner)
}

/**
 * Lays out the library screen around a tab selection that is owned here and shared by the top bar
 * and the body.
 */
@Composable
fun LibraryContent(
    isPurchased: Boolean,
    packages: ImmutableList<*>,
    onBuyClick: () -> Unit,
    libraryState: LibraryState,
    onItemClick: (Any?) -> Unit,
    onDetailClick: (Any?) -> Unit,
    onShareClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // rememberSaveable keeps the selected tab across activity recreation. It starts on the first
    // tab.
    val selectedTab = rememberSaveable { mutableStateOf(app.ui.Screen.Home) }

    // The same selectedTab state object goes to both LibraryTopBar and LibraryBody, so a change
    // made through one is seen by the other. The container colour is ARGB with a fully opaque
    // alpha.
    h_2.b(
        topBar = { LibraryTopBar(selectedTab, onDetailClick) },
        containerColor = Color(0xFFF6EFFF),
        content = {
            LibraryBody(selectedTab, isPurchased, onBuyClick, libraryState, onDetailClick, onShareClick, onSettingsClick, packages, onItemClick)
        }
    )
}

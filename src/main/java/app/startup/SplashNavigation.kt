/*
 * Composes the Splash destination: the in-app purchase content and the splash visuals. It also
 * starts the package loading and sync effects and the ad-driven wait run by AdLaunchCoroutine.
 * That wait ends in navigateFromSplash. The function chooses between language, permission, an
 * editor opened from an incoming URI, or home, and only while Splash is still current.
 */
package app.startup

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.analytics.LogHelper
import app.data.AppInstance
import app.iap.IapScreen
import app.ui.ClickableHelper
import com.facebook.internal.N_2
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import kotlinx.coroutines.launch

@Composable
fun SplashScreen(
    navController: NavController,
) {
    IapScreen.Content(
        navController = navController,
        fromScreen = "SplashScreen",
        blur = false,
    )

    val context = LocalContext.current
    // Unwrap the context until the hosting MainActivity is found
    val activity = remember {
        // The walk ends at the first null baseContext, leaving activity null if no MainActivity is
        // found. remember stops the walk from repeating on recomposition.
        generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<MainActivity>()
            .firstOrNull()
    }

    // Both effects are keyed on Unit, so each runs once per entry into composition.
    LaunchedEffect(Unit) { LoadPackagesEffect(context) }
    LaunchedEffect(Unit) { PackageSyncEffect() }

    val composableScope = rememberCoroutineScope()
    N_2.e(Unit, null) {
        // The launch uses the composition's scope, so ad-state collection is cancelled when
        // SplashScreen leaves composition.
        composableScope.launch(block = AdLaunchCoroutine(navController, context, activity))
    }
    ClickableHelper.SplashContent()
}

fun navigateFromSplash(
    navController: NavController,
    activity: MainActivity?,
    context: Context,
) {
    // Only navigate while this splash destination is still the current one
    if (navController.currentDestination?.route != Dest.Splash::class.java.name.replace("$", ".")) return

    val intentData: Uri? = activity?.intent?.data

    when {
        AppInstance.INSTANT.isFirstOpen() -> {
            navController.safeNavigate(Dest.Language, Dest.Splash)
        }

        // A missing isFirstPermission key reads as true, so the user still goes to Permission.
        AppInstance.INSTANT.prefs.getBoolean("isFirstPermission", true) -> {
            navController.safeNavigate(Dest.Permission, Dest.Splash)
        }

        intentData != null && N_2.R(context) -> {
            // Clearing the intent data keeps a repeated call from reopening the same file in the
            // editor.
            activity?.intent?.data = null
            LogHelper.logEvent("open_from_another_app", "name", "open_from_another_app")
            navController.safeNavigate(Dest.Home, Dest.Splash)
            // Edit is requested after Home, with the URI passed as a photo EditFile and the flag
            // set to true.
            navController.safeNavigate(
                Dest.Edit(EditFile(intentData, FileStyle.Photo), true),
                Dest.Splash,
            )
        }

        else -> {
            // Reached when it is not the first open, the permission flag is false and no usable
            // intent URI applies.
            navController.safeNavigate(Dest.Home, Dest.Splash)
        }
    }
}
